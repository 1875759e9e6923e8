package unnamed;

/**
 * A task that completes once, with a result or an exception, and then runs its listeners.
 */
public final class PendingTask {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The listener runs when the task completes, or now if it already has.
     */
    public void addListener(ReviewFlowListener listener) {
        listeners.add(listener);
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
