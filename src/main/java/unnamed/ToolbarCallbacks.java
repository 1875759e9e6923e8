package unnamed;

public abstract class ToolbarCallbacks implements ItemClickListener, MenuCallback {
    public ToolbarHost host;
}
