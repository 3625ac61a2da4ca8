/*
 * On each get call, draws an AdRequest and a JSONObject from its two suppliers and wraps them in a
 * new ParsedAdData. Nothing is cached, so both suppliers are queried every time.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONObject;

public final class ProviderEpFactory implements Provider {
    public final Provider<AdRequest> requestDataSupplier;
    public final Provider<JSONObject> jsonSupplier;

    public ProviderEpFactory(Provider<AdRequest> requestDataSupplier, Provider<JSONObject> jsonSupplier) {
        this.requestDataSupplier = requestDataSupplier;
        this.jsonSupplier = jsonSupplier;
    }

    @Override
    public final Object get() {
        AdRequest requestData = this.requestDataSupplier.get();
        JSONObject json = this.jsonSupplier.get();
        return new ParsedAdData(requestData, json);
    }
}
