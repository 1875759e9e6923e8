/*
 * Exposes one call, dispatchPending, which takes no arguments and returns nothing.
 */
package unnamed;

public interface PendingDispatcher {
    void dispatchPending();
}
