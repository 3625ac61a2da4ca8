/*
 * Empty generic class whose first type parameter must extend Container.
 */
package unnamed;

public class ContainedTypeHolder<ContainingType extends Container, Type> {
}
