// Stand-in for Google Play Billing's testing client, whose answers Play Billing Lab may override.
package unnamed;

import android.content.Context;

/**
 * The Play Billing Lab app is not on this machine either, so it answers as PlayBillingClient.
 */
public class ExtendedPlayBillingClient extends PlayBillingClient {
    public ExtendedPlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context,
            PurchasesListener listener, PlayBillingClientBuilder builder) {
        super(pendingPurchases, context, listener, builder);
    }

    public ExtendedPlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context,
            PlayBillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }
}
