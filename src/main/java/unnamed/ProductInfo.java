package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subscription's details, read from Google Play's JSON: its ID, name and offers (OfferInfo).
 */
public final class ProductInfo {
    public final String productId;
    public final String name;
    public final ArrayList offerDetails = new ArrayList();

    public ProductInfo(JSONObject json) throws JSONException {
        this.productId = json.getString("productId");
        this.name = json.getString("name");
        JSONArray offers = json.getJSONArray("subscriptionOfferDetails");
        for (int i = 0; i < offers.length(); i++) {
            this.offerDetails.add(new OfferInfo(offers.getJSONObject(i)));
        }
    }
}
