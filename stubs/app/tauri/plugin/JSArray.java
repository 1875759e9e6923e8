// Stand-in for Tauri's JSArray: a JSONArray.
package app.tauri.plugin;

import java.util.Collection;

import org.json.JSONArray;

public class JSArray extends JSONArray {
    public JSArray() {
    }

    public JSArray(Collection<?> values) {
        super(values);
    }
}
