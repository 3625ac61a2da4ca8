// Stand-in for the gms FlagSet implementation.
package unnamed;

public class FlagSetSource implements FlagSet {}
