package unnamed;

public final class CallbackWrapper {
    public final Object delegate;
    public final int kind;

    public CallbackWrapper(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    // The wrapped callbacks keep no state of their own to prepare or release.
    public void onPrepareActionMode(ActionModeBase mode, MenuModel menu) {
    }

    public void onDestroyActionMode(ActionModeBase mode) {
    }
}
