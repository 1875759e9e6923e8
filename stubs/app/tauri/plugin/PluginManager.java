// Stand-in for Tauri's PluginManager: the shared register of plugins and of the app's activities.
package app.tauri.plugin;

import android.webkit.WebView;

import java.util.LinkedHashMap;

import unnamed.ComponentActivity;

public final class PluginManager {
    public static final PluginManager INSTANCE = new PluginManager();

    /** The created activities, oldest first. */
    public final LinkedHashMap<ComponentActivity, Boolean> activities = new LinkedHashMap<>();
    /** The current activity. */
    public ComponentActivity currentActivity;
    /** The plugins by name. */
    public final LinkedHashMap<String, PluginHandle> plugins = new LinkedHashMap<>();

    /** Registers a created activity and makes it current. */
    public void addActivity(ComponentActivity activity) {
        activities.put(activity, true);
        currentActivity = activity;
    }

    /** Registers the plugin under the name and hands it the web view. */
    public void load(WebView webView, String name, Plugin plugin) {
        plugin.name = name;
        plugin.webView = webView;
        plugins.put(name, new PluginHandle(name, plugin));
        plugin.load(webView);
    }

    public void runCommand(String pluginName, String command, Invoke invoke) {
        PluginHandle handle = plugins.get(pluginName);
        if (handle == null) {
            invoke.reject("Plugin " + pluginName + " is not registered", null);
        } else {
            handle.invoke(command, invoke);
        }
    }
}
