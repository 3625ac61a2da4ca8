// Stand-in for the super-interface of LayoutListener.
package unnamed;

public interface BaseLayoutListener {}
