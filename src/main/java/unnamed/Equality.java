package unnamed;

import java.util.Objects;

public abstract class Equality {
    /**
     * Null equals only null.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
