/*
 * A mutable slot for one PendingDispatcher, null until assigned.
 */
package unnamed;

public final class HostController {
    public PendingDispatcher delegate;
}
