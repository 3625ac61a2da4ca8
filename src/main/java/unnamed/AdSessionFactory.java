/*
 * Provides a new OmidAdSession on each get() call. The session is built from the current values of
 * four injected providers: a Context, an ad web view host, an ad response config and a config
 * holder.
 */
package unnamed;

import android.content.Context;

public final class AdSessionFactory implements Provider
{
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<AdWebViewHost> webViewHostProvider;
    public final DependencyProvider<AdResponseConfig> responseConfigProvider;
    public final DependencyProvider<ConfigHolder> configProvider;
    
    public AdSessionFactory(final DependencyProvider<Context> contextProvider, final DependencyProvider<AdWebViewHost> webViewHostProvider, final DependencyProvider<AdResponseConfig> responseConfigProvider, final DependencyProvider<ConfigHolder> configProvider) {
        this.contextProvider = contextProvider;
        this.webViewHostProvider = webViewHostProvider;
        this.responseConfigProvider = responseConfigProvider;
        this.configProvider = configProvider;
    }
    
    @Override
    public final Object get() {
        // Each call reads all four providers in this order and wraps them in a new session object.
        // Nothing is kept between calls, so separate callers never share a session created here.
        return new OmidAdSession(this.contextProvider.get(), this.webViewHostProvider.get(), this.responseConfigProvider.get(), this.configProvider.get());
    }
}
