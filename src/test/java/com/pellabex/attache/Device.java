package com.pellabex.attache;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import device.AndroidKeyStoreProvider;

import java.security.Security;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Robolectric device the app runs on, and its page's side of the ipc. */
public final class Device {
    private static int nextCallback = 1;

    /** Installs the keystore, sets the installer (null: none) and starts MainActivity. */
    public static ActivityController<MainActivity> start(String installer) {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        ShadowScriptWebView.scripts.clear();
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String self = RuntimeEnvironment.getApplication().getPackageName();
        packageManager.setInstallSourceInfo(self, installer, installer);
        if ("com.android.vending".equals(installer)) {
            PackageInfo store = new PackageInfo();
            store.packageName = installer;
            packageManager.installPackage(store);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Posts a page message for plugin|command; returns its callback id (the error id is one more). */
    public static int send(MainActivity activity, String command, String payload) {
        int callback = nextCallback;
        nextCallback += 2;
        post(activity, "{\"cmd\":\"plugin:" + command + "\",\"callback\":" + callback + ",\"error\":" + (callback + 1)
                + ",\"payload\":" + payload + "}");
        return callback;
    }

    /** Hands a raw message to the page's ipc interface, as the page's script does. */
    public static void post(MainActivity activity, String message) {
        ((Ipc) shadowOf(activity.webView).getJavascriptInterface("ipc")).postMessage(message);
    }

    /** Waits (up to 5 s) for the script that answers the call, and returns it. */
    public static String answer(int callback) {
        return await(callback, callback + 1);
    }

    /** Waits (up to 5 s) for the script that calls window._<callback> or window._<error>. */
    public static String await(long callback, long error) {
        for (int i = 0; i < 500; i++) {
            idle();
            for (String script : ShadowScriptWebView.scripts) {
                if (script.startsWith("window._" + callback + "(") || script.startsWith("window._" + error + "(")) {
                    return script;
                }
            }
            sleep();
        }
        throw new AssertionError("no answer to call " + callback + " in " + ShadowScriptWebView.scripts);
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
