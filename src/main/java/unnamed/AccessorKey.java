/*
 * An immutable key of three parts, an accessor class, a type and a value, each set once.
 */
package unnamed;

public final class AccessorKey {
    public final Class<?> accessorClass;
    public final Class<?> type;
    public final Object value;

    public AccessorKey(Class<?> accessorClass, Class<?> type, Object value) {
        this.accessorClass = accessorClass;
        this.type = type;
        this.value = value;
    }
}
