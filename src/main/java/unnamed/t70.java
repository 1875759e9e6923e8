package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class t70 {
    public static <T> List<T> m(T element) {
        return Collections.singletonList(element);
    }
}
