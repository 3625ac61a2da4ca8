package unnamed;

import android.content.Context;

/**
 * Every get() builds a new OmidAdSession, reading its four providers in constructor order at call
 * time.
 */
public final class AdSessionFactory implements Provider
{
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<AdWebViewHost> settingsProvider;
    public final DependencyProvider<AdResponseConfig> executorProvider;
    public final DependencyProvider<ConfigHolder> configProvider;
    
    public AdSessionFactory(final DependencyProvider<Context> contextProvider, final DependencyProvider<AdWebViewHost> settingsProvider, final DependencyProvider<AdResponseConfig> executorProvider, final DependencyProvider<ConfigHolder> configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }
    
    @Override
    public final Object get() {
        return new OmidAdSession(this.contextProvider.get(), this.settingsProvider.get(), this.executorProvider.get(), this.configProvider.get());
    }
}
