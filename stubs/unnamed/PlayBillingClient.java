// Stand-in for Google Play Billing's client: Google Play is not on this machine.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves the subscriptions of the JSON file named by the system property play.catalog (an array
 * of Play's product details JSON), none without it. It answers unpaid: nothing is owned and every
 * purchase flow ends cancelled. Answers reach the listeners on the main thread.
 */
public class PlayBillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesListener listener;
    /** Set up, and not closed since. */
    public boolean connected;

    public PlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context,
            PurchasesListener listener, PlayBillingClientBuilder builder) {
        this.context = context;
        this.listener = listener;
    }

    public PlayBillingClient(PendingPurchasesConfig pendingPurchases, Context context,
            PlayBillingClientBuilder builder) {
        this(pendingPurchases, context, null, builder);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingConnectionListener setup) {
        main.post(() -> {
            BillingResponse result = service();
            connected = result.responseCode == 0;
            setup.onSetupFinished(result);
        });
    }

    public void queryProductDetails(String productId, ProductDetailsListener answer) {
        main.post(() -> {
            ArrayList found = new ArrayList();
            String catalog = System.getProperty("play.catalog");
            try {
                JSONArray products = new JSONArray(catalog == null ? "[]" : Files.readString(Path.of(catalog)));
                for (int i = 0; i < products.length(); i++) {
                    if (products.getJSONObject(i).getString("productId").equals(productId)) {
                        found.add(new ProductInfo(products.getJSONObject(i)));
                    }
                }
            } catch (IOException | JSONException e) {
                answer.onProductDetailsResponse(new BillingResponse(6, "Bad catalog: " + e), EmptyItems.INSTANCE);
                return;
            }
            answer.onProductDetailsResponse(new BillingResponse(0, ""), found);
        });
    }

    public void queryPurchases(PurchasesResponseListener answer) {
        main.post(() -> answer.onQueryPurchasesResponse(new BillingResponse(0, ""), EmptyItems.INSTANCE));
    }

    /** Nothing to show: no subscription needs the user's action. */
    public void showInAppMessages(InAppMessageListener answer) {
        main.post(() -> answer.onInAppMessageResponse(new UpdateOutcome(0, null)));
    }

    /** The launched flow ends with code 1, user cancelled: only test code makes a purchase happen. */
    public BillingResponse launchBillingFlow(Activity activity, String offerToken, String obfuscatedAccountId) {
        BillingResponse launch = service();
        if (launch.responseCode == 0) {
            main.post(() -> listener.dispatchPurchasesUpdate(new BillingResponse(1, "The user cancelled."), null));
        }
        return launch;
    }

    public void close() {
        connected = false;
    }

    /** Google Play's billing service comes with the Play Store app; without it, code 3. */
    private BillingResponse service() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new BillingResponse(0, "");
        } catch (PackageManager.NameNotFoundException e) {
            return new BillingResponse(3, "The Play Store app is not installed.");
        }
    }
}
