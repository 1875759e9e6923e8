package unnamed;

/**
 * Hands a call to the connector, which runs it on its handler. The call completes the task
 * source; source and pending are that one source.
 */
public final class ConnectorTask implements Runnable {
    public final ServiceConnector connector;
    public final ReviewRequestCall call;

    public ConnectorTask(ServiceConnector connector, TaskSource source, TaskSource pending, ReviewRequestCall call) {
        this.connector = connector;
        this.call = call;
    }

    @Override
    public void run() {
        connector.handler().post(call);
    }
}
