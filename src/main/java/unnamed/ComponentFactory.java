package unnamed;

import android.content.Context;

/**
 * Builds a new sa2 on each get(), fetching all four dependencies at that moment in constructor
 * order.
 */
public final class ComponentFactory implements zf3 {
    public final jg3<Context> contextProvider;
    public final jg3<sx3> sxProvider;
    public final jg3<fq2> fqProvider;
    public final jg3<v81> vProvider;

    public ComponentFactory(jg3<Context> contextProvider, jg3<sx3> sxProvider, jg3<fq2> fqProvider, jg3<v81> vProvider) {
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
