/*
 * Wraps the executor from the injected provider in a new ListeningExecutor each time get() is
 * called.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Provider {
  public final Provider<Executor> executorProvider;

  public ExecutorFactory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    return new ListeningExecutor(executorProvider.get());
  }
}
