// Stand-in for the app's native core (Rust, not in this repo): it does the host's part, no more.
package com.pellabex.attache;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.PluginManager;

import com.pellabex.attache.webauth.WebAuthPlugin;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable;

public final class Rust {
    public static final String START_URL = "http://tauri.localhost/";
    private static final Pattern COMMAND = Pattern.compile("plugin:([^|]+)\\|(.+)");
    private static final HashMap<String, RustWebView> webViews = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void onFirstActivityCreate() {
    }

    public static void onFirstActivityCreateWry() {
    }

    /** Builds the activity's web view with its ipc interface, registers the plugins and loads the start page. */
    static void create(WryActivity activity) {
        String id = "webview-" + (webViews.size() + 1);
        RustWebViewClient client = new RustWebViewClient(id);
        RustWebView webView = new RustWebView(activity, id);
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Ipc(webView, client), "ipc");
        webViews.put(id, webView);
        activity.setWebView(webView);
        PluginManager manager = PluginManager.INSTANCE;
        manager.load(webView, "host", new HostPlugin(activity));
        manager.load(webView, "secrets", new SecretsPlugin(activity));
        manager.load(webView, "play-billing", new PlayBillingPlugin(activity));
        manager.load(webView, "review", new ReviewPlugin(activity));
        manager.load(webView, "web-auth", new WebAuthPlugin(activity));
        new DispatchRunnable(7, webView, START_URL).run();
    }

    /** Runs a page message through the plugins; answers reach the page on the UI thread. */
    public static void ipc(String webViewId, String clientKey, String message) {
        RustWebView webView = webViews.get(webViewId);
        Consumer<String> sender = script -> main.post(() -> webView.evaluateJavascript(script, null));
        try {
            JSONObject request = new JSONObject(message);
            JSONObject payload = request.optJSONObject("payload");
            Invoke invoke = new Invoke(request.getLong("callback"), request.getLong("error"),
                    new JSObject(payload == null ? "{}" : payload.toString()), sender);
            Matcher command = COMMAND.matcher(request.getString("cmd"));
            if (command.matches()) {
                PluginManager.INSTANCE.runCommand(command.group(1), command.group(2), invoke);
            } else {
                invoke.reject("Not a plugin command: " + request.getString("cmd"), null);
            }
        } catch (JSONException e) {
            // Without its callbacks a message cannot be answered.
            Log.w("Rust", "dropped a malformed page message: " + e.getMessage());
        }
    }
}
