package unnamed;

import java.util.List;

/**
 * Hears the answer to a purchases query: the PurchaseRecord of each purchase owned.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResponse billingResult, List purchases);
}
