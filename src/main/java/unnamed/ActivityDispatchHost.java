/*
 * Implemented by anything that hands out its LifecycleDispatcher through one getter.
 */
package unnamed;

public interface ActivityDispatchHost {
    LifecycleDispatcher getLifecycleDispatcher();
}
