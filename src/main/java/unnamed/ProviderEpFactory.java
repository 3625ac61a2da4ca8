package unnamed;

import org.json.JSONObject;

/**
 * Supplies a new ParsedAdData on each call, built from the request data and JSON its two suppliers
 * return.
 */
public final class ProviderEpFactory implements ObjectSupplier {
    public final TypedSupplier<AdRequestData> requestDataSupplier;
    public final TypedSupplier<JSONObject> jsonSupplier;

    public ProviderEpFactory(TypedSupplier<AdRequestData> requestDataSupplier, TypedSupplier<JSONObject> jsonSupplier) {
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
