package unnamed;

public final class BackendImpl implements Backend {
    // Events are sent as they are.
    public EventRecord decorate(EventRecord event) {
        return event;
    }
}
