package unnamed;

/**
 * An empty generic base with two type parameters and no members.
 */
public abstract class ResultHolder<T, B> {}
