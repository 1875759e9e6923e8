/*
 * Exposes Google Play billing to the app as plugin commands: product details, buying, listing
 * purchases, in-app messages and the subscription management page. Each command checks its IDs
 * against the patterns first and then goes through withClient. withClient refuses unless
 * ATTACHE_STORE is "play", builds one billing client on first use, and either runs the callback at
 * once or queues it in pendingCalls while a single connection attempt runs. Connection results,
 * purchase updates and the manage page are handled by tasks posted to the UI thread. Purchases
 * reach the page as JSON built by purchasesToArray, and failures carry a short reason string.
 */
package com.pellabex.attache;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSArray;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BillingConnectionListener;
import unnamed.BillingResponse;
import unnamed.BillingTask;
import unnamed.Errors;
import unnamed.ResultCallback;
import unnamed.ClientTask;
import unnamed.DetailsQuery;
import unnamed.DetailsTask;
import unnamed.DispatchRunnable;
import unnamed.ExtendedPlayBillingClient;
import unnamed.ObfuscatedIds;
import unnamed.PendingPurchasesConfig;
import unnamed.PlayBillingClient;
import unnamed.PlayBillingClientBuilder;
import unnamed.ProductDetailsFunction;
import unnamed.ProductInfo;
import unnamed.ProfileTask;
import unnamed.PurchaseRecord;
import unnamed.PurchasesListener;
import unnamed.RegexPattern;

@TauriPlugin
public final class PlayBillingPlugin extends Plugin implements PurchasesListener {
    public static final class Companion {
    }

    /**
     * Product and base plan IDs start with a lowercase letter or digit, followed by up to 62 more
     * lowercase letters, digits, dots, underscores or hyphens, for 1 to 63 characters;
     * "pro.monthly" passes, while "Pro" and "" fail.
     */
    public static final RegexPattern productIdPattern = new RegexPattern("^[a-z0-9][a-z0-9._-]{0,62}$");
    /**
     * Account IDs are 1 to 64 letters, digits, underscores or hyphens; the empty default fails,
     * and so does a 65-character ID.
     */
    public static final RegexPattern obfuscatedIdPattern = new RegexPattern("^[A-Za-z0-9_-]{1,64}$");

    public final Activity activity;
    /**
     * Built lazily by withClient and cleared by onDestroy.
     */
    public PlayBillingClient billingClient;
    // Calls waiting for the client to connect.
    public final ArrayList pendingCalls;
    /**
     * Set when a connection attempt starts, so queued calls do not each start another.
     */
    public boolean isConnecting;
    /**
     * Product details by product ID, read by withProductDetails when reuse is allowed.
     */
    public final HashMap productDetails;
    // The purchase in progress; only one may be open at a time.
    public Invoke pendingPurchase;

    public PlayBillingPlugin(Activity activity) {
        super(activity);
        this.activity = activity;
        this.pendingCalls = new ArrayList();
        this.productDetails = new HashMap();
    }

    /**
     * Drops the client so the next command after this one builds a fresh client through
     * withClient.
     */
    @Override
    public void onDestroy(TauriActivity activity) {
        if (this.billingClient != null) {
            this.billingClient.close();
        }
        this.billingClient = null;
    }

    @Override
    public void dispatchPurchasesUpdate(BillingResponse billingResult, List list) {
        // Purchase updates from the client are handed, together with the result, to a task on the
        // UI thread.
        this.activity.runOnUiThread(new ProfileTask(this, list, billingResult, 4));
    }

    @Command
    public void inAppMessages(Invoke invoke) {
        // Needs a client, so the call is rejected as unavailable when the app was not installed
        // from Play.
        this.withClient(invoke, new ClientTask(this, invoke, 0));
    }

    @Command
    public void products(Invoke invoke) {
        PlayProductArgs args = invoke.parseArgs(PlayProductArgs.class);

        if (!productIdPattern.pattern.matcher(args.getProductId()).matches()) {
            invoke.reject("Not a product ID.", "invalid");
            return;
        }

        // Passes false for reuse, so details are always queried again here instead of being read
        // from the cache.
        this.withProductDetails(invoke, args.getProductId(), false, new ProductDetailsFunction(invoke, this));
    }

    @Command
    public void purchase(Invoke invoke) {
        PlayPurchaseArgs args = invoke.parseArgs(PlayPurchaseArgs.class);

        // A missing base plan keeps the empty default and fails here, so every purchase must name
        // a base plan.
        if (
            !productIdPattern.pattern.matcher(args.getProductId()).matches()
            || !productIdPattern.pattern.matcher(args.getBasePlanId()).matches()
        ) {
            invoke.reject("Not a product or base plan ID.", "invalid");
            return;
        }
        if (!obfuscatedIdPattern.pattern.matcher(args.getObfuscatedAccountId()).matches()) {
            invoke.reject("The obfuscated account ID is missing or too long.", "invalid");
            return;
        }
        // Checked last, so invalid input is reported as invalid even while another purchase is
        // open.
        if (this.pendingPurchase != null) {
            invoke.reject("A purchase is already open.", "busy");
            return;
        }

        // Passes true for reuse, so cached details for this product skip a new query.
        this.withProductDetails(invoke, args.getProductId(), true, new BillingTask(this, invoke, args, 0));
    }

    @Command
    public void purchases(Invoke invoke) {
        this.withClient(invoke, new ClientTask(this, invoke, 1));
    }

    @Command
    public void manage(Invoke invoke) {
        PlayManageArgs args = invoke.parseArgs(PlayManageArgs.class);
        String productId = args.getProductId();
        // A null product ID is allowed and means the general subscriptions page.
        if (productId != null && !productIdPattern.pattern.matcher(productId).matches()) {
            invoke.reject("Not a product ID.", "invalid");
            return;
        }

        Context context = this.activity;
        Uri.Builder managePurchase = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon();
        // With an ID, both sku and this app's package name are added; productId "pro" gives the
        // query sku=pro&package= followed by the package name.
        if (productId != null) {
            managePurchase.appendQueryParameter("sku", productId);
            managePurchase.appendQueryParameter("package", context.getPackageName());
        }
        Uri managePurchaseUri = managePurchase.build();

        // The page is opened by a task on the UI thread, which is given the URI and the invoke.
        this.activity.runOnUiThread(new ProfileTask(this, managePurchaseUri, invoke, 5));
    }

    public void withClient(Invoke invoke, ResultCallback callback) {
        // Checked before any client is built, so an install from another source never creates one.
        if (!Objects.equals(System.getenv("ATTACHE_STORE"), "play")) {
            invoke.reject("Attach\u00e9 was not installed from Google Play.", "unavailable");
            return;
        }

        PlayBillingClient client = this.billingClient;
        if (client == null) {
            Context context = this.activity.getApplicationContext();
            PlayBillingClientBuilder builder = new PlayBillingClientBuilder(context);
            builder.listener = this;
            builder.pendingPurchases = new PendingPurchasesConfig(6);
            builder.enabled = true;
            if (context == null) {
                Errors.illegalArgument("Please provide a valid Context.");
                return;
            }
            if (builder.listener == null) {
                Errors.illegalArgument("Please provide a valid listener for purchases updates.");
                return;
            }
            if (builder.pendingPurchases == null) {
                Errors.illegalArgument("Pending purchases for one-time products must be supported.");
                return;
            }
            PlayBillingPlugin listener = builder.listener;
            PendingPurchasesConfig pendingPurchases = builder.pendingPurchases;
            if (listener != null) {
                client = builder.useExtendedClient()
                    ? new ExtendedPlayBillingClient(pendingPurchases, context, builder.listener, builder)
                    : new PlayBillingClient(pendingPurchases, context, builder.listener, builder);
            } else {
                client = builder.useExtendedClient()
                    ? new ExtendedPlayBillingClient(pendingPurchases, context, builder)
                    : new PlayBillingClient(pendingPurchases, context, builder);
            }
            this.billingClient = client;
        }
        // A connected or ready client runs the callback at once on the current thread; otherwise
        // the call is stored in pendingCalls with its callback, the client and the invoke.
        if (client.connected || client.isReady()) {
            callback.invoke(client);
            return;
        } else {
            this.pendingCalls.add(new BillingTask(callback, client, this, invoke));
            // Only the first waiting call starts a connection; later ones just queue behind it.
            if (!this.isConnecting) {
                this.isConnecting = true;
                client.startConnection(new BillingConnectionListener() {
                    @Override public void onDisconnected() {}

                    @Override
                    public void onSetupFinished(BillingResponse billingResult) {
                        PlayBillingPlugin.this.activity.runOnUiThread(new DispatchRunnable(5, PlayBillingPlugin.this, billingResult));
                    }
                });
            }
        }
    }

    public void withProductDetails(Invoke invoke, String productId, boolean reuse, ResultCallback callback) {
        // Cached product details are reused when allowed.
        if (reuse) {
            // A cache hit still goes through withClient, so the store and connection checks apply.
            ProductInfo productDetails = (ProductInfo) this.productDetails.get(productId);
            if (productDetails != null) {
                this.withClient(invoke, new DetailsTask(0, callback, productDetails));
                return;
            }
        }

        // Cache misses, and every call that does not allow reuse, query the client by product ID.
        this.withClient(invoke, new DetailsQuery(callback, invoke, this, productId));
    }

    public static void rejectWithBillingError(Invoke invoke, BillingResponse result) {
        String reason;
        // Maps the response code to a reason: 1 gives "cancelled", 7 "already_owned", -1, 2 and 12
        // "network", -2 and 3 "unavailable", 4 "not_found", and any other code, such as 5,
        // "failed".
        switch (result.responseCode) {
            case -2:
                reason = "unavailable";
                break;
            case -1, 2, 12:
                reason = "network";
                break;
            case 1:
                reason = "cancelled";
                break;
            case 3:
                reason = "unavailable";
                break;
            case 4:
                reason = "not_found";
                break;
            case 7:
                reason = "already_owned";
                break;
            default:
                reason = "failed";
            }
        // The message keeps the raw code and debug text, so code 4 with debug text "x" gives
        // "Google Play answered 4: x".
        invoke.reject("Google Play answered " + result.responseCode + ": " + result.debugMessage, reason);
    }

    public static JSObject purchaseResult(String outcome, List purchases) {
        return new JSObject()
            .put("outcome", outcome)
            .put("purchases", purchasesToArray(purchases));
    }

    public static JSArray purchasesToArray(List purchases) {
        JSArray items = new JSArray();

        // Each item must be a PurchaseRecord; the unchecked cast throws on anything else.
        for (PurchaseRecord i : (List<PurchaseRecord>) purchases) {
            JSONObject p = i.json;

            JSObject item = new JSObject()
                .put("purchaseToken", p.optString("token", p.optString("purchaseToken")));

            ArrayList products = new ArrayList();
            // A productIds array takes priority over a single productId; with neither present the
            // list is empty.
            if (p.has("productIds")) {
                JSONArray pi = p.optJSONArray("productIds");
                if (pi != null) {
                    for (int j = 0; j < pi.length(); j++) {
                        products.add(pi.optString(j));
                     }
                }
            } else if (p.has("productId")) {
                products.add(p.optString("productId"));
            }

            item.put("productIds", new JSArray(products))
                .put("state", p.optInt("purchaseState", 1) != 4 ? "purchased" : "pending")
                .put("acknowledged", p.optBoolean("acknowledged", true))
                .put("autoRenewing", p.optBoolean("autoRenewing"))
                .put("suspended", p.optBoolean("suspended"))
                .put("purchaseTime", p.optLong("purchaseTime"));

            var orderId = p.optString("orderId");
            // An empty order ID is left out of the item rather than sent as an empty string.
            if (TextUtils.isEmpty(orderId)) {
                orderId = null;
            }
            if (orderId != null) {
                item.put("orderId", orderId);
            }

            var accountId = p.optString("obfuscatedAccountId");
            var profileId = p.optString("obfuscatedProfileId");
            ObfuscatedIds obfuscated = accountId == null
                    && profileId == null
                ? null
                : new ObfuscatedIds(accountId, false);
            if (obfuscated != null) {
                String accountId2 = obfuscated.accountId;
                if (accountId2 != null) {
                    item.put("obfuscatedAccountId", accountId2);
                }
            }

            items.put(item);
        }
        return items;
    }
}
