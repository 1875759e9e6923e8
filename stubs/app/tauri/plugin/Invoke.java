// Stand-in for Tauri's Invoke: one call from the page, answered through the page's callbacks.
package app.tauri.plugin;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class Invoke {
    private static final ArgParser PARSER = new ArgParser();

    /** The call's arguments. */
    private final JSObject args;
    private final long callback;
    private final long error;
    private final Consumer<String> sender;

    /** sender takes each script that answers the page. */
    public Invoke(long callback, long error, JSObject args, Consumer<String> sender) {
        this.callback = callback;
        this.error = error;
        this.args = args;
        this.sender = sender;
    }

    public <T> T parseArgs(Class<T> type) {
        return PARSER.parse(type, args);
    }

    public void resolve() {
        resolve(null);
    }

    public void resolve(JSObject data) {
        sender.accept("window._" + callback + "(" + (data == null ? "null" : data) + ")");
    }

    public void reject(String message, String code) {
        JSObject answer = new JSObject().put("message", message).put("code", code == null ? JSONObject.NULL : code);
        sender.accept("window._" + error + "(" + answer + ")");
    }
}
