/*
 * Exercises the web sign-in plugin under Robolectric. The shadow package manager supplies browsers
 * and a default browser, and ShadowActivity plays the tab's launch and its result. Replies are
 * compared by the argument part of the answer script. The tests cover input checks, one sign-in at
 * a time, how the browser package is picked, the launch intent's extras, how each tab result maps
 * to a reply, and whether a tab from a cancelled sign-in can settle a later one.
 */
package com.pellabex.attache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WebAuthPluginTest {
    /**
     * Left open so a test can add fields such as ephemeral before closing it; the https URL has a
     * host and the scheme is valid, so start accepts it.
     */
    private static final String PAGE = "{\"url\":\"https://id.example.com/login\",\"callbackScheme\":\"attache\"";

    /**
     * When customTabs is set, registers a service in the package that answers the Custom Tabs
     * service action, which marks the browser as supporting tabs.
     */
    private static void addBrowser(String packageName, boolean customTabs) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        if (customTabs) {
            ComponentName service = new ComponentName(packageName, packageName + ".TabsService");
            packageManager.addServiceIfNotPresent(service);
            packageManager.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    /**
     * Makes the package the answer to a plain http VIEW intent, which the plugin takes as the
     * default browser.
     */
    private static void setDefaultBrowser(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), info);
    }

    private static String reply(int call) {
        String answer = Device.answer(call);
        return answer.substring(answer.indexOf('('));
    }

    @Test
    public void startRejectsBadPagesAndSchemesAndASecondSignIn() {
        MainActivity activity = Device.start(null).get();
        // A plain http URL and an https URL with an empty host both fail the page check; a scheme
        // that starts with a digit is not a URL scheme.
        String invalidPage = "({\"message\":\"The sign-in page must be an https URL.\",\"code\":\"invalid\"})";
        assertEquals(invalidPage, reply(Device.send(activity, "web-auth|start", "{\"url\":\"http://id.example.com\",\"callbackScheme\":\"a\"}")));
        assertEquals(invalidPage, reply(Device.send(activity, "web-auth|start", "{\"url\":\"https:///path\",\"callbackScheme\":\"a\"}")));
        assertEquals("({\"message\":\"The callback scheme is not a URL scheme.\",\"code\":\"invalid\"})",
                reply(Device.send(activity, "web-auth|start", "{\"url\":\"https://id.example.com\",\"callbackScheme\":\"1x\"}")));
        // An accepted start stays open until its tab returns or is cancelled, so a second start is
        // rejected as busy.
        Device.send(activity, "web-auth|start", PAGE + "}");
        Device.idle();
        assertEquals("({\"message\":\"A sign-in tab is already open.\",\"code\":\"busy\"})",
                reply(Device.send(activity, "web-auth|start", PAGE + "}")));
    }

    @Test
    public void theTabOpensInTheDefaultBrowserWithTheAuthTabExtras() {
        addBrowser("org.other.browser", true);
        addBrowser("org.default.browser", true);
        setDefaultBrowser("org.default.browser");
        MainActivity activity = Device.start(null).get();
        // Both browsers support tabs, so the default one is used; ephemeral adds the
        // ephemeral-browsing extra beside the redirect scheme, Auth Tab flag and session extra.
        Device.send(activity, "web-auth|start", PAGE + ",\"ephemeral\":true}");
        Device.idle();
        Intent tab = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("org.default.browser", tab.getPackage());
        assertEquals(Uri.parse("https://id.example.com/login"), tab.getData());
        assertEquals("attache", tab.getStringExtra("androidx.browser.auth.extra.REDIRECT_SCHEME"));
        assertTrue(tab.getBooleanExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", false));
        assertTrue(tab.getBooleanExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", false));
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void withoutADefaultTabsBrowserTheFirstTabsPackageOrNoneIsUsed() {
        setDefaultBrowser("org.plain.browser");
        MainActivity activity = Device.start(null).get();
        Device.send(activity, "web-auth|start", PAGE + "}");
        Device.idle();
        // The default browser has no tabs service and no other browser is registered, so the
        // intent names no package.
        assertNull(shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());
        // Cancelling frees the sign-in, so the next start is not rejected as busy.
        Device.send(activity, "web-auth|cancel", "{}");
        addBrowser("org.zeta.browser", true);
        addBrowser("org.alpha.browser", true);
        Device.send(activity, "web-auth|start", PAGE + "}");
        Device.idle();
        // org.alpha.browser is picked although it was added after org.zeta.browser, so the pick
        // does not follow the order of addition.
        assertEquals("org.alpha.browser", shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());
    }

    @Test
    public void withNoAppForTheTabTheSignInFailsAndIsFreed() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves an intent, so the tab cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = Device.start(null).get();
        String failed = "({\"message\":\"No browser can open the sign-in page.\",\"code\":\"failed\"})";
        assertEquals(failed, reply(Device.send(activity, "web-auth|start", PAGE + "}")));
        // The second try gets the same failure rather than busy, which shows that the failed start
        // released the sign-in.
        assertEquals(failed, reply(Device.send(activity, "web-auth|start", PAGE + "}")));
    }

    @Test
    public void theTabsResultSettlesTheSignIn() {
        MainActivity activity = Device.start(null).get();
        ShadowActivity shadow = shadowOf(activity);
        Intent redirect = new Intent().setData(Uri.parse("attache://done?code=42"));
        // Each row holds a result code, a result intent and the expected reply. Only RESULT_OK
        // with data resolves, and it returns the URL, whose slashes Android's org.json writes as
        // \/. A cancel maps to cancelled and every other result fails.
        Object[][] results = {
            {Activity.RESULT_OK, redirect, "({\"url\":\"attache:\\/\\/done?code=42\"})"},
            {Activity.RESULT_CANCELED, null, "({\"message\":\"Sign-in was cancelled.\",\"code\":\"cancelled\"})"},
            {Activity.RESULT_OK, new Intent(), "({\"message\":\"Sign-in failed.\",\"code\":\"failed\"})"},
            {Activity.RESULT_FIRST_USER, redirect, "({\"message\":\"Sign-in failed.\",\"code\":\"failed\"})"},
        };
        // Every start in the loop is accepted, so each result also frees the sign-in for the next
        // row.
        for (Object[] result : results) {
            int call = Device.send(activity, "web-auth|start", PAGE + "}");
            Device.idle();
            Intent tab = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(tab, (int) result[0], (Intent) result[1]);
            assertEquals(result[2], reply(call));
        }
    }

    @Test
    public void cancelRejectsTheOpenSignInAndAStaleTabChangesNothing() {
        MainActivity activity = Device.start(null).get();
        ShadowActivity shadow = shadowOf(activity);
        int first = Device.send(activity, "web-auth|start", PAGE + "}");
        Device.idle();
        Intent staleTab = shadow.getNextStartedActivityForResult().intent;
        int cancel = Device.send(activity, "web-auth|cancel", "{}");
        // Cancel answers its own call with null and rejects the open start with the cancelled
        // code.
        assertEquals("window._" + cancel + "(null)", Device.answer(cancel));
        assertEquals("({\"message\":\"Sign-in was cancelled.\",\"code\":\"cancelled\"})", reply(first));

        int second = Device.send(activity, "web-auth|start", "{\"url\":\"https://id.example.com/again\",\"callbackScheme\":\"a\"}");
        Device.idle();
        Intent tab = shadow.getNextStartedActivityForResult().intent;
        int before = ShadowScriptWebView.scripts.size();
        // The first tab's result arrives after the second sign-in began, and the unchanged script
        // count shows it produced no answer at all.
        shadow.receiveResult(staleTab, Activity.RESULT_OK, new Intent().setData(Uri.parse("attache://stale")));
        Device.idle();
        assertEquals(before, ShadowScriptWebView.scripts.size());
        shadow.receiveResult(tab, Activity.RESULT_OK, new Intent().setData(Uri.parse("attache://fresh")));
        assertEquals("({\"url\":\"attache:\\/\\/fresh\"})", reply(second));
        assertFalse(ShadowScriptWebView.scripts.stream().anyMatch(s -> s.contains("stale")));
    }
}
