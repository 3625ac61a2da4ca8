// Stand-in for an OMID ad session, used only as a type.
package unnamed;

public interface OmidSessionHandle {}
