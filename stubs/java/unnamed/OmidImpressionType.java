// Stand-in for the OMID impression type.
package unnamed;

public enum OmidImpressionType { DEFINED_BY_JAVASCRIPT, ONE_PIXEL, BEGIN_TO_RENDER }
