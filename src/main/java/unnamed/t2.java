package unnamed;

public abstract class t2 {
    public static void f(String message) {
        throw new IllegalStateException(message);
    }

    public static void o(String message) {
        f(message);
    }
}
