/*
 * Takes one LifecycleListener per dispatch call; the implementation decides what to do with it.
 */
package unnamed;

public interface LifecycleDispatcher {
    void dispatch(LifecycleListener listener);
}
