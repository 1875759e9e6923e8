package unnamed;

public interface ValueAccessor {
    boolean isSameAs(ValueAccessor other);

    ValueAccessor forType(Class<?> type);

    Object getValue(Object object);

    AccessorKey createKey(Object object);

    ValueAccessor unwrap();
}
