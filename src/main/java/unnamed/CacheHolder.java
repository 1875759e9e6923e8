/*
 * Shared synchronized map whose weakly held keys let entries drop once collected.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class CacheHolder {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
