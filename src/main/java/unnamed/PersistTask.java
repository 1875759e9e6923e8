/*
 * Captures a scheduler, a transport context and an event at construction, then on run hands the
 * context and event to the scheduler's store to persist.
 */
package unnamed;

public final class PersistTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContextInfo context;
    public final EventRecord event;
    public final int kind;

    public PersistTask(EventScheduler scheduler, TransportContextInfo context, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.store.persist(context, event);
    }
}
