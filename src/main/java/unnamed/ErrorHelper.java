package unnamed;

public abstract class ErrorHelper {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
