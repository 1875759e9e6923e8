package unnamed;

/**
 * Google Play Billing's answer: 0 is OK, any other code a failure that debugMessage explains.
 */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
