package unnamed;

public abstract class jc {
    /**
     * The last element, or null when there is none.
     */
    public static Object L(Iterable<?> iterable) {
        Object last = null;
        for (Object element : iterable) {
            last = element;
        }
        return last;
    }
}
