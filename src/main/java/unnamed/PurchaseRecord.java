package unnamed;

import org.json.JSONObject;

/**
 * A purchase as Google Play reports it: its JSON.
 */
public final class PurchaseRecord {
    public final JSONObject json;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
    }
}
