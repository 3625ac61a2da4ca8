package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds the {@link MessageInfoFactory} made of the default factory and, when it can be loaded,
 * the descriptor-based factory.
 */
public final class MessageInfoFactoryHolder implements MessageInfoFactorySource {
  public static final MessageInfoFactory EMPTY_FACTORY = new EmptyMessageInfoFactory();

  public final MessageInfoFactory messageInfoFactory;

  public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The array always holds two entries: the default factory first, then either the descriptor
    // factory or EMPTY_FACTORY.
    CompositeMessageInfoFactory composite =
        new CompositeMessageInfoFactory(
            new MessageInfoFactory[] {
              DefaultMessageInfoFactory.instance,
              getDescriptorMessageInfoFactory()
            });
    NullChecks.checkNotNull(composite, "messageInfoFactory");
    this.messageInfoFactory = composite;
  }

  /** Loads the descriptor-based factory by reflection, falling back to the empty factory. */
  private static MessageInfoFactory getDescriptorMessageInfoFactory() {
    // Loading by reflection keeps the descriptor factory optional. Any failure, including the
    // class being absent, yields EMPTY_FACTORY instead of an exception.
    try {
      return (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
          .getDeclaredMethod("getInstance")
          .invoke(null);
    } catch (Exception e) {
      return EMPTY_FACTORY;
    }
  }
}
