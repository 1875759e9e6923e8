package unnamed;

/**
 * A collection that prints its elements with ProductDetailsFunction kind 0.
 */
public abstract class BaseCollection {
}
