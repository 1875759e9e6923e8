/*
 * Receives menu visibility changes with a closeAll flag, and answers selection-target checks.
 */
package unnamed;

public interface MenuPresenterCallback {
    void dispatchMenuVisibility(MenuModel menu, boolean closeAll);

    boolean isSelectionTarget(MenuModel menu);
}
