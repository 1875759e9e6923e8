package unnamed;

/**
 * The value of a callback that has nothing to answer.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
