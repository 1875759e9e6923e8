/*
 * Holds a zero constant and creates a throwaway ThreadLocal during class initialization.
 */
package unnamed;

public abstract class ThreadLocalConstants {
    public static final int UNINITIALIZED;

    static {
        UNINITIALIZED = 0;
        new ThreadLocal<>();
    }
}
