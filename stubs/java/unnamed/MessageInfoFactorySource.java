// Stand-in for protobuf's SchemaFactory.
package unnamed;

public interface MessageInfoFactorySource {}
