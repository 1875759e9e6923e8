package unnamed;

import app.tauri.plugin.Invoke;

import com.pellabex.attache.PlayBillingPlugin;

import java.util.List;

/**
 * A call on the ready client, chosen by kind: 0 shows Google Play's in-app messages, 1 asks for the
 * subscriptions owned. The answer is handled on the UI thread.
 */
public final class ClientTask implements ResultCallback, PurchasesResponseListener, InAppMessageListener {
    public final PlayBillingPlugin plugin;
    public final Invoke invoke;
    public final int kind;

    public ClientTask(PlayBillingPlugin plugin, Invoke invoke, int kind) {
        this.plugin = plugin;
        this.invoke = invoke;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object client) {
        if (kind == 0) {
            ((PlayBillingClient) client).showInAppMessages(this);
        } else {
            ((PlayBillingClient) client).queryPurchases(this);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void onInAppMessageResponse(UpdateOutcome outcome) {
        plugin.activity.runOnUiThread(new DispatchRunnable(4, outcome, invoke));
    }

    @Override
    public void onQueryPurchasesResponse(BillingResponse billingResult, List purchases) {
        plugin.activity.runOnUiThread(new ProfileTask(billingResult, invoke, purchases, 3));
    }
}
