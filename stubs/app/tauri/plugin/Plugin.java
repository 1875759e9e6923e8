// Stand-in for Tauri's Plugin base class: lifecycle hooks, events to the page and activity results.
package app.tauri.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.pellabex.attache.TauriActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ActivityResultData;

public abstract class Plugin {
    private final Activity host;
    String name;
    WebView webView;

    public Plugin(Activity activity) {
        this.host = activity;
    }

    /** The plugin is registered with the web view. */
    public void load(WebView webView) {
    }

    /** The activity's configuration changed. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** The activity is being destroyed. */
    public void onDestroy(TauriActivity activity) {
    }

    /** The activity received a new intent. */
    public void onNewIntent(Intent intent) {
    }

    /** Dispatches 'plugin:<name>:<event>' on the page's window, with data as its detail. */
    public final void emit(String event, JSObject data) {
        String script = "window.dispatchEvent(new CustomEvent('plugin:" + name + ":" + event + "', {detail: " + data + "}))";
        host.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    /** Starts the intent from the current activity; its result goes to the named @ActivityCallback method. */
    public final void startActivityForResult(Invoke invoke, Intent intent, String callbackName) {
        PluginManager.INSTANCE.currentActivity.launch(intent, result -> {
            try {
                Method callback = getClass().getDeclaredMethod(callbackName, Invoke.class, ActivityResultData.class);
                callback.setAccessible(true);
                callback.invoke(this, invoke, result);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
