// Stand-in for a gms/ad SDK class that the DI fragments only construct.
package unnamed;

public class EmptyAdState {}
