/*
 * Wraps a Java class; the static classNames map is the same map KotlinNames.names holds.
 */
package unnamed;

import java.util.Map;

public final class ClassRef {
    public static final Map<String, String> classNames = KotlinNames.names;
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
