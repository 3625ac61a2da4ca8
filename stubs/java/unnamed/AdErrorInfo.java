// Stand-in for an ad SDK error, used only as a type.
package unnamed;

public class AdErrorInfo {}
