// Stand-in for protobuf's CompositeMessageInfoFactory.
package unnamed;

public class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * The factories are ignored in this stub, while protobuf's composite keeps them and asks each
     * in turn.
     */
    public CompositeMessageInfoFactory(MessageInfoFactory[] factories) {}
}
