package unnamed;

import java.util.Collection;

public abstract class CollectionSizes {
    /**
     * A collection's size, or 10 for any other iterable.
     */
    public static int sizeHint(Iterable<?> elements) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : 10;
    }
}
