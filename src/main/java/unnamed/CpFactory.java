package unnamed;

import android.content.Context;

/**
 * Factory that builds a ConfiguredAdClient from five suppliers.
 */
public final class CpFactory implements ObjectSupplier {
    public final TypedSupplier<String> nameSupplier;
    public final TypedSupplier<RequestConfig> configSupplier;
    public final TypedSupplier<Context> contextSupplier;
    public final TypedSupplier<AdUnitClient> clientSupplier;
    public final TypedSupplier<AdLoadTracker> trackerSupplier;

    public CpFactory(TypedSupplier<String> nameSupplier, TypedSupplier<RequestConfig> configSupplier, TypedSupplier<Context> contextSupplier, TypedSupplier<AdUnitClient> clientSupplier, TypedSupplier<AdLoadTracker> trackerSupplier) {
        this.nameSupplier = nameSupplier;
        this.configSupplier = configSupplier;
        this.contextSupplier = contextSupplier;
        this.clientSupplier = clientSupplier;
        this.trackerSupplier = trackerSupplier;
    }

    /**
     * Each call reads all five suppliers and builds a fresh ConfiguredAdClient, so nothing is
     * shared between calls.
     */
    @Override
    public final Object get() {
        String name = this.nameSupplier.get();
        RequestConfig config = this.configSupplier.get();
        Context context = this.contextSupplier.get();
        AdUnitClient client = this.clientSupplier.get();
        AdLoadTracker tracker = this.trackerSupplier.get();
        return new ConfiguredAdClient(name, config, context, client, tracker);
    }
}
