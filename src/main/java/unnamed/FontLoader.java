/*
 * Subclasses implement load with a callback; the lock and the settable executor are fields for
 * them.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class FontLoader {
    public final Object lock = new Object();
    public Executor executor;

    public abstract void load(LoaderCallback callback);
}
