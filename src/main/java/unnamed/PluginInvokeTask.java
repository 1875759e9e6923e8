/*
 * Carries one plugin call as a Runnable and, when run, finishes it by resolving or rejecting its
 * Invoke. The constructor used fixes the branch run takes. The secrets branch looks up or creates
 * a per-service store in the plugin's handles map, runs the supplied operation and maps security
 * failures to reject codes. The sign-in branch builds a view intent marked as an auth tab, picks a
 * browser package offering a Custom Tabs service, records a pending session on the plugin and then
 * launches. While that pending session field is set, further sign-in calls are rejected as busy.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;

import com.pellabex.attache.SecretArgs;
import com.pellabex.attache.SecretStore;
import com.pellabex.attache.SecretsPlugin;
import com.pellabex.attache.webauth.StartArgs;
import com.pellabex.attache.webauth.WebAuthPlugin;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

// Runs either a secrets-store operation (kind 0) or opens a sign-in tab (kind 1) for a plugin invoke.
public final class PluginInvokeTask implements Runnable {
    /**
     * Selects the branch in run: the secrets constructor sets 0 and the sign-in constructor sets
     * 1. Run treats any value other than 0 as the sign-in case.
     */
    public final int kind;
    public final Plugin plugin;
    /**
     * The types of args and extra depend on kind, and run casts them back. For kind 0 they are
     * SecretArgs and SecretOperation; for kind 1 they are StartArgs and the Uri to open.
     */
    public final Object args;
    public final Object extra;
    public final Invoke invoke;

    public PluginInvokeTask(SecretsPlugin plugin, SecretArgs args, SecretOperation extra, Invoke invoke) {
        this.kind = 0;
        this.plugin = plugin;
        this.args = args;
        this.extra = extra;
        this.invoke = invoke;
    }

    public PluginInvokeTask(WebAuthPlugin plugin, Invoke invoke, StartArgs args, Uri extra) {
        this.kind = 1;
        this.plugin = plugin;
        this.invoke = invoke;
        this.args = args;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object rawArgs = this.args;
        Invoke invoke = this.invoke;
        Plugin plugin = this.plugin;
        // The sign-in case sits under default, so it is reached by kind 1 and by any other nonzero
        // value.
        switch (kind) {
            default:
                WebAuthPlugin webAuthPlugin = (WebAuthPlugin) plugin;
                StartArgs args = (StartArgs) rawArgs;
                Uri uri = (Uri) extra;

                // Only one sign-in may be pending at a time. The check comes before anything is
                // built, so a second call leaves the existing session untouched.
                if (webAuthPlugin.pendingSignIn != null) {
                    invoke.reject("A sign-in tab is already open.", "busy");
                    return;
                }
                Intent builderIntent = new Intent(Intent.ACTION_VIEW);
                Boolean ephemeral = args.getEphemeral();
                // Ephemeral browsing is requested only when the argument is explicitly true; a
                // null value becomes false.
                builderIntent.putExtra(
                        "androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING",
                        ephemeral != null && ephemeral);
                builderIntent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true);
                // The intent was just created and has no session extra, so this always adds one
                // holding a null binder, which makes it a Custom Tabs intent with no bound
                // session.
                if (!builderIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    builderIntent.putExtras(sessionBundle);
                }
                builderIntent.putExtras(new Bundle());
                Context context = webAuthPlugin.activity;
                PackageManager packageManager = context.getPackageManager();
                // Queries every visible package that exposes a Custom Tabs service. From Android
                // 11 onward, package visibility rules can hide some of them.
                Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                List<ResolveInfo> resolveInfoList =
                        packageManager.queryIntentServices(serviceIntent, 0);
                List<String> packageNames = new ArrayList<>(CollectionSizes.sizeHint(resolveInfoList));
                for (ResolveInfo element : resolveInfoList) {
                    packageNames.add(element.serviceInfo.packageName);
                }
                // A package offering several such services appears once, and the LinkedHashSet
                // keeps the query order.
                List<String> packages = CollectionUtils.toList(new LinkedHashSet(packageNames));
                BrowserPackageComparator comparator = new BrowserPackageComparator(webAuthPlugin);
                List<String> browsers;
                // Zero or one package needs no sorting; larger lists are ordered by the comparator
                // built from the plugin.
                if (packages.size() <= 1) {
                    browsers = CollectionUtils.toList(packages);
                } else {
                    String[] packageArray = packages.toArray(new String[0]);
                    if (packageArray.length > 1) {
                        Arrays.sort(packageArray, comparator);
                    }
                    browsers = Arrays.asList(packageArray);
                }
                // The default handler for a bare http URI is put first without removing it from
                // the rest. For example, sorted [a, b] with default b becomes [b, a, b]; the
                // repeat is harmless because the loop below stops at the first match.
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                ResolveInfo defaultHandler = packageManager.resolveActivity(view, 0);
                if (defaultHandler != null) {
                    String prefer = defaultHandler.activityInfo.packageName;
                    List<String> reordered = new ArrayList<>(browsers.size() + 1);
                    reordered.add(prefer);
                    reordered.addAll(browsers);
                    browsers = reordered;
                }
                Intent resolveIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                String best = null;
                // The first candidate whose Custom Tabs service resolves when restricted to that
                // package wins. So the default browser is used when it supports Custom Tabs, and
                // otherwise the first sorted package that does.
                for (String candidate : browsers) {
                    resolveIntent.setPackage(candidate);
                    if (packageManager.resolveService(resolveIntent, 0) != null) {
                        best = candidate;
                        break;
                    }
                }
                // With no match, the intent keeps no package and the system picks any activity for
                // the URI. The warning is logged only on API 30 or higher.
                if (best == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Log.w("CustomTabsClient",
                                "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                    }
                } else {
                    builderIntent.setPackage(best);
                }
                builderIntent.setData(uri);
                // Gives the auth tab the callback scheme whose redirect ends the flow.
                builderIntent.putExtra("androidx.browser.auth.extra.REDIRECT_SCHEME", args.getCallbackScheme());
                // The session is stored before launching, so the busy check above already sees it.
                // If no activity can handle the intent, the session is cleared and the call is
                // rejected with code failed.
                AuthSession authSession = new AuthSession();
                authSession.invoke = invoke;
                webAuthPlugin.pendingSignIn = authSession;
                try {
                    webAuthPlugin.launch(invoke, builderIntent);
                } catch (ActivityNotFoundException unused) {
                    webAuthPlugin.pendingSignIn = null;
                    authSession.reject("No browser can open the sign-in page.", "failed");
                }
                return;
            case 0:
                SecretsPlugin secretsPlugin = (SecretsPlugin) plugin;
                SecretArgs secretArgs = (SecretArgs) rawArgs;
                SecretOperation operation = (SecretOperation) extra;
                try {
                    // Stores are cached per service name. The first call for a service creates one
                    // from the application context and keeps it for later calls.
                    HashMap<String, SecretStore> handles = secretsPlugin.handles;
                    String service = secretArgs.getService();
                    SecretStore store = handles.get(service);
                    if (store == null) {
                        store = new SecretStore(Objects.requireNonNull(secretsPlugin.activity.getApplicationContext()),
                                secretArgs.getService());
                        handles.put(service, store);
                    }
                    // A null result resolves with no data; otherwise the returned object goes back
                    // to the caller.
                    JSObject result = (JSObject) operation.execute(store, secretArgs);
                    if (result == null) {
                        invoke.resolve();
                    } else {
                        invoke.resolve(result);
                    }
                } catch (KeyStoreException | ProviderException e) {
                    invoke.reject("the Android Keystore is unavailable (" + e.getClass().getSimpleName() + ")", "unavailable");
                } catch (GeneralSecurityException e) {
                    invoke.reject("the Android Keystore failed (" + e.getClass().getSimpleName() + ")", "failed");
                } catch (RuntimeException e) {
                    invoke.reject("the secrets store failed (" + e.getClass().getSimpleName() + ")", "failed");
                }
                return;
        }
    }
}
