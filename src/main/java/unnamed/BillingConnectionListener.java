package unnamed;

/**
 * Hears how the Play Billing client's connection to Google Play goes.
 */
public interface BillingConnectionListener {
    void onDisconnected();

    void onSetupFinished(BillingResponse billingResult);
}
