package unnamed;

import app.tauri.plugin.Invoke;

import com.pellabex.attache.PlayBillingPlugin;
import com.pellabex.attache.PlayPurchaseArgs;

/**
 * A PlayBillingPlugin callback chosen by kind: 0 launches the purchase flow with a product's
 * details; 1 is a call that waited for the client's setup and runs with the setup result.
 */
public final class BillingTask implements ResultCallback {
    public final int kind;
    public final PlayBillingPlugin plugin;
    public final Invoke invoke;
    public final PlayPurchaseArgs args;
    public final ResultCallback callback;
    public final PlayBillingClient client;

    public BillingTask(PlayBillingPlugin plugin, Invoke invoke, PlayPurchaseArgs args, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.invoke = invoke;
        this.args = args;
        this.callback = null;
        this.client = null;
    }

    public BillingTask(ResultCallback callback, PlayBillingClient client, PlayBillingPlugin plugin, Invoke invoke) {
        this.kind = 1;
        this.plugin = plugin;
        this.invoke = invoke;
        this.args = null;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 1) {
            BillingResponse setup = (BillingResponse) arg;
            // The call runs only on a connected client; a failed setup rejects it.
            if (setup.responseCode == 0) {
                callback.invoke(client);
            } else {
                PlayBillingPlugin.rejectWithBillingError(invoke, setup);
            }
            return UnitValue.INSTANCE;
        }
        String offerToken = args.getOfferToken();
        for (Object item : ((ProductInfo) arg).offerDetails) {
            OfferInfo offer = (OfferInfo) item;
            // The base plan's offer with the given token, or without one the base plan's own offer.
            if (offer.basePlanId.equals(args.getBasePlanId())
                    && (offerToken == null ? offer.offerId == null : offerToken.equals(offer.offerToken))) {
                plugin.pendingPurchase = invoke;
                BillingResponse launch = plugin.billingClient.launchBillingFlow(plugin.activity, offer.offerToken,
                        args.getObfuscatedAccountId());
                // A launched flow is answered through the purchases listener; one that did not
                // launch frees the open purchase.
                if (launch.responseCode != 0) {
                    plugin.pendingPurchase = null;
                    PlayBillingPlugin.rejectWithBillingError(invoke, launch);
                }
                return UnitValue.INSTANCE;
            }
        }
        invoke.reject("No such base plan or offer.", "not_found");
        return UnitValue.INSTANCE;
    }
}
