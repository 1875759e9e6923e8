/*
 * Holds one menu of a cascade; HoverRunnable closes the one shown after the hovered menu.
 */
package unnamed;

public final class CascadingMenuEntry {
    public MenuModel menu;
}
