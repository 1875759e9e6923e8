package unnamed;

public abstract class TypedAccessor implements ValueAccessor {
    public final Class<?> type;

    public TypedAccessor(Class<?> type) {
        this.type = type;
    }
}
