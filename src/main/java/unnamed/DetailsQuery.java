package unnamed;

import app.tauri.plugin.Invoke;

import com.pellabex.attache.PlayBillingPlugin;

import java.util.List;

/**
 * Asks the client for a product's details; the details found are kept in the plugin and handed
 * to the callback.
 */
public final class DetailsQuery implements ResultCallback, ProductDetailsListener {
    public final ResultCallback callback;
    public final Invoke invoke;
    public final PlayBillingPlugin plugin;
    public final String productId;

    public DetailsQuery(ResultCallback callback, Invoke invoke, PlayBillingPlugin plugin, String productId) {
        this.callback = callback;
        this.invoke = invoke;
        this.plugin = plugin;
        this.productId = productId;
    }

    @Override
    public Object invoke(Object client) {
        ((PlayBillingClient) client).queryProductDetails(productId, this);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onProductDetailsResponse(BillingResponse billingResult, List details) {
        if (billingResult.responseCode != 0) {
            PlayBillingPlugin.rejectWithBillingError(invoke, billingResult);
        } else if (details.isEmpty()) {
            // An unknown product is answered as Play's code 4, item unavailable.
            PlayBillingPlugin.rejectWithBillingError(invoke, new BillingResponse(4, "No product " + productId + "."));
        } else {
            plugin.productDetails.put(productId, details.get(0));
            callback.invoke(details.get(0));
        }
    }
}
