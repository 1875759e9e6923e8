/*
 * Makes a new ClassRef for a class on every call, with no caching.
 */
package unnamed;

public abstract class ClassRefs {
    public static ClassRef of(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
