package unnamed;

import java.util.List;

/**
 * Hears the purchases that Google Play reports: the end of a purchase flow, or purchases made elsewhere.
 */
public interface PurchasesListener {
    void dispatchPurchasesUpdate(BillingResponse billingResult, List purchases);
}
