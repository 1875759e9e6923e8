package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils {
    /**
     * A new list of the elements in iteration order, so later changes to the source don't show.
     */
    public static <T> List<T> toList(Iterable<? extends T> elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }

    /**
     * The last element, or null when there is none.
     */
    public static <T> T lastOrNull(Iterable<T> iterable) {
        T last = null;
        for (T element : iterable) {
            last = element;
        }
        return last;
    }
}
