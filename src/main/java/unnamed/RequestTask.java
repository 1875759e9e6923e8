/*
 * Pairs a PendingRequest with a RequestDispatcher; run invokes the request synchronously on the
 * calling thread.
 */
package unnamed;

public final class RequestTask implements Runnable {
    public final PendingRequest request;
    public final RequestDispatcher dispatcher;

    public RequestTask(PendingRequest request, RequestDispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        request.run();
    }
}
