package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pellabex.attache.PlayBillingPlugin;

/**
 * What PlayBillingPlugin builds its Play Billing client with.
 */
public final class PlayBillingClientBuilder {
    public final Context context;
    public PlayBillingPlugin listener;
    public PendingPurchasesConfig pendingPurchases;
    public boolean enabled;

    public PlayBillingClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * The testing client, whose answers the Play Billing Lab app may override, serves apps whose
     * manifest enables billing overrides testing.
     */
    public boolean useExtendedClient() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null
                    && metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
