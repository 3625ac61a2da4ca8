// Stand-in for the OMID creative type.
package unnamed;

public enum OmidCreativeType { VIDEO, HTML_DISPLAY }
