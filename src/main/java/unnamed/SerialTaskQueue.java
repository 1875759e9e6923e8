/*
 * On each scheduleNext, removes the oldest queued Runnable and hands it to the executor; when the
 * queue is empty, nothing runs.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialTaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) executor.execute(next);
    }
}
