/*
 * Builds a new ConfiguredAdClient on each get call from one value of each of five injected
 * providers. Nothing is cached, so repeated calls yield separate clients and query every supplier
 * again.
 */
package unnamed;

import android.content.Context;

public final class CpFactory implements Provider {
    public final Provider<String> nameSupplier;
    public final Provider<RequestConfig> configSupplier;
    public final Provider<Context> contextSupplier;
    public final Provider<AdUnitClient> clientSupplier;
    public final Provider<AdLoadTracker> trackerSupplier;

    public CpFactory(Provider<String> nameSupplier, Provider<RequestConfig> configSupplier, Provider<Context> contextSupplier, Provider<AdUnitClient> clientSupplier, Provider<AdLoadTracker> trackerSupplier) {
        this.nameSupplier = nameSupplier;
        this.configSupplier = configSupplier;
        this.contextSupplier = contextSupplier;
        this.clientSupplier = clientSupplier;
        this.trackerSupplier = trackerSupplier;
    }

    @Override
    public final Object get() {
        // Suppliers are queried in the constructor's argument order (name, config, context,
        // client, tracker), and their values are passed on in that same order.
        String name = this.nameSupplier.get();
        RequestConfig config = this.configSupplier.get();
        Context context = this.contextSupplier.get();
        AdUnitClient client = this.clientSupplier.get();
        AdLoadTracker tracker = this.trackerSupplier.get();
        return new ConfiguredAdClient(name, config, context, client, tracker);
    }
}
