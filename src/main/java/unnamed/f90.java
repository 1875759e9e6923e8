package unnamed;

public abstract class f90 {
    /**
     * The index of part in text from start on, or -1.
     */
    public static int t(CharSequence text, String part, int start) {
        return text.toString().indexOf(part, start);
    }
}
