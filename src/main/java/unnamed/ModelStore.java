/*
 * Maps string keys to ViewModelBase instances; a later put under the same key replaces the earlier
 * one.
 */
package unnamed;

import java.util.HashMap;

public final class ModelStore {
    public final HashMap<String, ViewModelBase> models = new HashMap<>();
}
