/*
 * Holds a menu's context, callback and showAsAction default; stop and start calls set and clear
 * dispatchPaused.
 */
package unnamed;

import android.content.Context;

public class MenuModel {
    public final Context context;
    public MenuCallback callback;
    public int defaultShowAsAction;
    public boolean dispatchPaused;

    public MenuModel(Context context) {
        this.context = context;
    }

    public void stopDispatchingItemsChanged() {
        dispatchPaused = true;
    }

    public void startDispatchingItemsChanged() {
        dispatchPaused = false;
    }

    /**
     * A menu with no parent is its own root; SubMenuModel overrides this to climb upward.
     */
    public MenuModel getRootMenu() {
        return this;
    }

    // No presenters are attached, so there is nothing to close.
    public void close(boolean closeAll) {
    }
}
