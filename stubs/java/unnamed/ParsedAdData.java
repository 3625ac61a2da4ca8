// Stand-in for the ad SDK's parsed ad data.
package unnamed;

import org.json.JSONObject;

public class ParsedAdData {
    public ParsedAdData(AdRequestData requestData, JSONObject json) {}
}
