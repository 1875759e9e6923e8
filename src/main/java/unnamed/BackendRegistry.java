/*
 * Maps names to backends; get returns null for a name never registered.
 */
package unnamed;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap<String, Backend> backends = new HashMap<>();

    public Backend get(String name) {
        return backends.get(name);
    }
}
