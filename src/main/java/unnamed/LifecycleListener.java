/*
 * A methodless interface that LifecycleDispatcher hands to its implementations.
 */
package unnamed;

public interface LifecycleListener {
}
