package unnamed;

/**
 * Hands kept product details to the callback once the client is ready. Kind 0 is its only role,
 * so the kind is not kept.
 */
public final class DetailsTask implements ResultCallback {
    public final ResultCallback callback;
    public final ProductInfo details;

    public DetailsTask(int kind, ResultCallback callback, ProductInfo details) {
        this.callback = callback;
        this.details = details;
    }

    @Override
    public Object invoke(Object client) {
        return callback.invoke(details);
    }
}
