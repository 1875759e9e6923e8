/*
 * Drains ReviewFlowListener callbacks in FIFO order, calling each with the task passed to flush.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A task's listeners that have not run yet; each runs once.
 */
public final class ListenerQueue {
    public final ArrayDeque<ReviewFlowListener> queue = new ArrayDeque<>();

    public synchronized void add(ReviewFlowListener listener) {
        queue.add(listener);
    }

    public void flush(PendingTask task) {
        while (true) {
            ReviewFlowListener listener;
            // Only the poll holds the lock, so a listener may add others during a flush, and the
            // same loop then runs them.
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
