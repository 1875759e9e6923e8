/*
 * Parses one subscription offer from JSON into its IDs, token, tags and a PricingPhases list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An offer of a base plan; the base plan's own offer has no offerId.
 */
public final class OfferInfo {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final ArrayList offerTags = new ArrayList();
    public final PricingPhases pricingPhases;

    public OfferInfo(JSONObject json) throws JSONException {
        this.basePlanId = json.getString("basePlanId");
        this.offerId = json.optString("offerId", null);
        // The token comes from the offerIdToken key; a missing required key throws JSONException,
        // here and in the other get calls.
        this.offerToken = json.getString("offerIdToken");
        // Tags keep their JSON order, e.g. ["a","b"] gives a and then b.
        JSONArray tags = json.getJSONArray("offerTags");
        for (int i = 0; i < tags.length(); i++) {
            this.offerTags.add(tags.getString(i));
        }
        this.pricingPhases = new PricingPhases(json.getJSONArray("pricingPhases"));
    }
}
