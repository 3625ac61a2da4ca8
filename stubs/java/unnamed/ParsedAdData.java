// Stand-in for the ad SDK's parsed ad data.
package unnamed;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONObject;

public class ParsedAdData {
    public ParsedAdData(AdRequest requestData, JSONObject json) {}
}
