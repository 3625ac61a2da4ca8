// Stand-in for protobuf's MessageLite, used only as a bound.
package unnamed;

public interface Container {}
