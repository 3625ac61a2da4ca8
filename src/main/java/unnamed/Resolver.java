/*
 * Strategy that turns a DrawableHost and a LayerBase into a ContentNode.
 */
package unnamed;

public interface Resolver {
    ContentNode resolve(DrawableHost composerInput, LayerBase context);
}
