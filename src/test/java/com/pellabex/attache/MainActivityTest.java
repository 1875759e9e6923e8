package com.pellabex.attache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import org.robolectric.RuntimeEnvironment;

import app.tauri.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.ScrimColors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    @Test
    public void startShowsTheWebViewEdgeToEdgeWithLightBars() {
        MainActivity activity = Device.start(null).get();
        assertSame(activity.webView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Window window = activity.getWindow();
        assertFalse(window.decorFitsSystemWindows());
        assertEquals(0, window.getStatusBarColor());
        assertEquals(ScrimColors.lightScrim, window.getNavigationBarColor());
        assertEquals(LIGHT_BARS, window.getInsetsController().getSystemBarsAppearance() & LIGHT_BARS);
    }

    @Test
    @Config(qualifiers = "night")
    public void startInNightModeGivesDarkBars() {
        Window window = Device.start(null).get().getWindow();
        assertEquals(ScrimColors.darkScrim, window.getNavigationBarColor());
        assertEquals(0, window.getInsetsController().getSystemBarsAppearance() & LIGHT_BARS);
    }

    @Test
    public void onlyGooglePlayInstallsSetTheStore() {
        Device.start("com.android.vending");
        assertEquals("play", System.getenv("ATTACHE_STORE"));
        Device.start("org.fdroid.fdroid");
        assertNull(System.getenv("ATTACHE_STORE"));
        Device.start("com.android.vending");
        Device.start(null);
        assertNull(System.getenv("ATTACHE_STORE"));
    }

    @Test
    public void pageMessagesReachTheCoreAndUnknownPluginsAreAnswered() {
        MainActivity activity = Device.start(null).get();
        int before = ShadowScriptWebView.scripts.size();
        ((Ipc) shadowOf(activity.webView).getJavascriptInterface("ipc")).postMessage(null);
        Device.idle();
        assertEquals(before, ShadowScriptWebView.scripts.size());
        int call = Device.send(activity, "nowhere|run", "{}");
        assertEquals("window._" + (call + 1) + "({\"message\":\"Plugin nowhere is not registered\",\"code\":null})",
                Device.answer(call));
    }

    @Test
    public void destroyingTheCurrentActivityMakesTheLastOneCurrent() {
        ActivityController<MainActivity> first = Device.start(null);
        ActivityController<MainActivity> second = Device.start(null);
        ActivityController<MainActivity> third = Device.start(null);
        PluginManager manager = PluginManager.INSTANCE;
        second.destroy();
        assertSame(third.get(), manager.currentActivity);
        third.destroy();
        assertSame(first.get(), manager.currentActivity);
    }

    @Test
    public void permissionsAreReadFromTheManifestAndTheGrants() {
        Application context = RuntimeEnvironment.getApplication();
        assertTrue(PermissionHelper.hasPermission(context, "android.permission.INTERNET"));
        assertFalse(PermissionHelper.hasPermission(context, "android.permission.CAMERA"));
        shadowOf(context).grantPermissions("android.permission.INTERNET");
        assertTrue(PermissionHelper.hasAllPermissions(context, new String[]{"android.permission.INTERNET"}));
        assertFalse(PermissionHelper.hasAllPermissions(context, new String[]{"android.permission.INTERNET", "android.permission.CAMERA"}));
        assertTrue(PermissionHelper.hasAllPermissions(context, new String[0]));
    }

    @Test
    public void loggerJoinGivesTheJoinedText() {
        assertEquals("ReviewPlugin/flow", Logger.Companion.join("ReviewPlugin", "flow"));
        assertEquals("", Logger.Companion.join());
    }
}
