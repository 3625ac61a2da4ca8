// Stand-in for the ad SDK's consumer.
package unnamed;

public interface ObjectConsumer {
    void accept(Object target);
}
