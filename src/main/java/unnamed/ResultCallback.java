package unnamed;

/**
 * A callback that takes one argument and answers with a value (UnitValue when it has none).
 */
public interface ResultCallback {
    Object invoke(Object arg);
}
