package unnamed;

/**
 * Completes its task, once.
 */
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.result = result;
            task.exception = exception;
        }
        task.listeners.flush(task);
    }
}
