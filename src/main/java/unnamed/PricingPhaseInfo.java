package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One pricing phase: its price for each billing period, and how often it recurs (recurrenceMode 1
 * for ever, 2 billingCycleCount times, 3 once).
 */
public final class PricingPhaseInfo {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String currencyCode;
    public final String billingPeriod;
    public final int billingCycleCount;
    public final int recurrenceMode;

    public PricingPhaseInfo(JSONObject json) throws JSONException {
        this.formattedPrice = json.getString("formattedPrice");
        this.priceAmountMicros = json.getLong("priceAmountMicros");
        this.currencyCode = json.getString("priceCurrencyCode");
        this.billingPeriod = json.getString("billingPeriod");
        this.billingCycleCount = json.getInt("billingCycleCount");
        this.recurrenceMode = json.getInt("recurrenceMode");
    }
}
