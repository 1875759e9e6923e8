/*
 * Pushes the WebView's safe-area insets, a scaled body text size and the font scale into the page
 * as a frozen window.__ATTACHE_ANDROID__ object, and serves two commands that hand their work to
 * the UI thread. load keeps the WebView, pins its text zoom, installs an insets listener that is
 * handed this plugin, and sends the first values; onConfigurationChanged sends them again.
 * updateSafeArea reads the shared safeArea field and replaces the single document-start script
 * tracked in scriptHandler, so new pages see the latest values. It then runs a copy in the current
 * page that also fires the attache:android-system event.
 */
package com.pellabex.attache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.Plugin;

import java.util.Collections;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.DocumentScripts;
import unnamed.Errors;
import unnamed.ProfileInstallerHelper;
import unnamed.ProfileTask;
import unnamed.ViewInsetsListeners;
import unnamed.ViewInsetsRequest;
import unnamed.WebViewFeatures;

@TauriPlugin
public final class HostPlugin extends Plugin {
    public final Activity activity;
    /**
     * Null until load runs; updateSafeArea returns without doing anything while it is null.
     */
    public WebView webView;
    /**
     * Starts at all zeros, so values sent before any insets arrive report no safe area.
     */
    public SafeArea safeArea;
    /**
     * Handle for the document-start script added last, or null; kept so the next update can remove
     * it before adding its replacement.
     */
    public ProfileInstallerHelper scriptHandler;

    public HostPlugin(Activity activity) {
        super(activity);
        this.activity = activity;
        this.safeArea = new SafeArea(0f, 0f, 0f, 0f);
    }

    @Override
    public void load(WebView webView) {
        this.webView = webView;

        // The WebView shouldn't scale text.
        webView.getSettings().setTextZoom(100);

        ViewInsetsListeners.setListener(webView, new SafeAreaInsetsListener(this));
        // Sends values once right away with the current safeArea, before the listener has reported
        // anything.
        this.updateSafeArea();

        // Asks for insets to be dispatched again, so the newly set listener gets the current ones
        // instead of waiting for the next layout change.
        ViewInsetsRequest.requestApplyInsets(webView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Font scale can change with the configuration, so bodySize and fontScale are rebuilt and
        // sent again.
        this.updateSafeArea();
    }

    public void updateSafeArea() {
        try {
            WebView webView = this.webView;
            if (webView == null) {
                return;
            }

            Context context = this.activity;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // 17sp is converted to pixels and then divided by density to give its size in dp,
            // which follows the user's font scale; at a font scale of 1.0 it is 17.0.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, displayMetrics);
            float defaultTextSize = textSize / displayMetrics.density;

            JSONObject systemInfo = new JSONObject()
                .put(
                    "safeArea",
                    new JSONObject()
                        .put("top", Companion.roundToOneDecimal(this.safeArea.top))
                        .put("right", Companion.roundToOneDecimal(this.safeArea.right))
                        .put("bottom", Companion.roundToOneDecimal(this.safeArea.bottom))
                        .put("left", Companion.roundToOneDecimal(this.safeArea.left))
                )
                .put("bodySize", Companion.roundToOneDecimal(defaultTextSize))
                .put("fontScale", Companion.roundToOneDecimal(context.getResources().getConfiguration().fontScale));

            // Without this feature the page only gets the values through evaluateJavascript, so
            // pages loaded later lack them until the next update.
            if (WebViewFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
                if (this.scriptHandler != null) {
                    // Remove the previously added script before adding the new one.
                    ((ScriptHandlerBoundaryInterface) this.scriptHandler.target).remove();
                }

                String onPageStart = Companion.buildScript(systemInfo, false);
                // The "*" rule set applies the script to every origin.
                this.scriptHandler = DocumentScripts.addDocumentStartScript(webView, onPageStart, Collections.singleton("*"));
            }

            String onceLoaded = Companion.buildScript(systemInfo, true);
            // This copy dispatches the event so code already running in the page can react to new
            // values; the start script sets the object without an event.
            webView.evaluateJavascript(onceLoaded, null);
        } catch (Throwable undeclared) {
            // Checked exceptions, such as a JSONException from put, are passed on unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Command
    public void setSystemBars(Invoke invoke) {
        SystemBarsArgs args = invoke.parseArgs(SystemBarsArgs.class);
        // The parsed args and the invoke are handed to a task posted to the UI thread.
        activity.runOnUiThread(new ProfileTask(this, args, invoke, 2));
    }

    @Command
    public void toBackground(Invoke invoke) {
        // The invoke is handed to a task posted to the UI thread.
        activity.runOnUiThread(new DispatchRunnable(2, this, invoke));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SafeArea {
        public final float top;
        public final float right;
        public final float bottom;
        public final float left;

        public SafeArea(float top, float right, float bottom, float left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }

        /**
         * Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
         * Float.hashCode below.
         */
        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SafeArea)) return false;
            SafeArea safeArea = (SafeArea) obj;
            if (Float.compare(this.top, safeArea.top) != 0) return false;
            if (Float.compare(this.right, safeArea.right) != 0) return false;
            if (Float.compare(this.bottom, safeArea.bottom) != 0) return false;
            return Float.compare(this.left, safeArea.left) == 0;
        }

        @Override
        public int hashCode() {
            // Folds the four fields in order with a factor of 31, so the same insets in a
            // different order give a different hash.
            int hc = 0;
            hc = 31 * hc + Float.hashCode(this.top);
            hc = 31 * hc + Float.hashCode(this.right);
            hc = 31 * hc + Float.hashCode(this.bottom);
            hc = 31 * hc + Float.hashCode(this.left);
            return hc;
        }

        @Override
        public String toString() {
            return "SafeArea(top=" + top + ", right=" + right + ", bottom=" + bottom + ", left=" + left + ")";
        }
    }

    public static final class Companion {
        public static double roundToOneDecimal(float number) {
            float value = number * 10f;
            if (Float.isNaN(value)) {
                Errors.illegalArgument("Cannot round NaN value.");
                return 0.0;
            }
            // Scales by ten, rounds to the nearest whole number and scales back: 2.345f becomes
            // 23.45f, then 23, then 2.3; halves round up, so -0.25f gives -2.5f, then -2, then
            // -0.2.
            return Math.round(value) / 10.0;
        }

        public static String buildScript(JSONObject systemInfo, boolean dispatch) {
            // The object is frozen so page code cannot change its fields; the JSON text of
            // systemInfo becomes the object literal.
            String script = "window.__ATTACHE_ANDROID__ = Object.freeze(" + systemInfo + ");";
            return dispatch
                ? script + " window.dispatchEvent(new Event('attache:android-system'));"
                : script;
        }
    }
}
