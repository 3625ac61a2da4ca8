// Stand-in for protobuf's empty MessageInfoFactory.
package unnamed;

public class EmptyMessageInfoFactory implements MessageInfoFactory {}
