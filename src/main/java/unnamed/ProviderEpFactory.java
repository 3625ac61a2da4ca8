package unnamed;

import org.json.JSONObject;

/**
 * Supplies a new ParsedAdData on each call, built from the request data and JSON its two suppliers
 * return.
 */
public final class ProviderEpFactory implements Provider {
    public final Provider<AdRequestData> requestDataSupplier;
    public final Provider<JSONObject> jsonSupplier;

    public ProviderEpFactory(Provider<AdRequestData> requestDataSupplier, Provider<JSONObject> jsonSupplier) {
        this.requestDataSupplier = requestDataSupplier;
        this.jsonSupplier = jsonSupplier;
    }

    @Override
    public final Object get() {
        AdRequestData requestData = this.requestDataSupplier.get();
        JSONObject json = this.jsonSupplier.get();
        return new ParsedAdData(requestData, json);
    }
}
