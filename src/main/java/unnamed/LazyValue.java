package unnamed;

import java.util.function.Supplier;

/**
 * A value its initializer makes on the first get, once.
 */
public final class LazyValue {
    public Supplier<?> initializer;
    public Object value;

    public LazyValue(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
