/*
 * Provider that, on every get(), builds a new sa2 from fresh values of its Context, sx3, fq2 and
 * v81 providers, queried in that order; nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<sx3> sxProvider;
    public final Provider<fq2> fqProvider;
    public final Provider<v81> vProvider;

    public ComponentFactory(Provider<Context> contextProvider, Provider<sx3> sxProvider, Provider<fq2> fqProvider, Provider<v81> vProvider) {
        this.contextProvider = contextProvider;
        this.sxProvider = sxProvider;
        this.fqProvider = fqProvider;
        this.vProvider = vProvider;
    }

    @Override
    public final Object get() {
        return new sa2(this.contextProvider.get(), this.sxProvider.get(), this.fqProvider.get(), this.vProvider.get());
    }
}
