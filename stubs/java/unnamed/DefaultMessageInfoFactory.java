// Stand-in for protobuf's GeneratedMessageInfoFactory.
package unnamed;

public class DefaultMessageInfoFactory implements MessageInfoFactory {
    public static final DefaultMessageInfoFactory instance = new DefaultMessageInfoFactory();
}
