/*
 * Static helpers that always throw, IllegalArgumentException or IllegalStateException with the
 * given message; they never return normally.
 */
package unnamed;

public abstract class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
