package unnamed;

public final class ToolbarHost {
    public MenuHostHelper menuHostHelper;
}
