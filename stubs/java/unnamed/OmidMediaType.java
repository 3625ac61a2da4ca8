// Stand-in for the OMID media type.
package unnamed;

public enum OmidMediaType { VIDEO }
