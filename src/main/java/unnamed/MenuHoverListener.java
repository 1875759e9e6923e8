/*
 * Hover callbacks over a menu: cancel pending actions, or post a delayed transition.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void cancelPendingActions(MenuModel menu, MenuItem item);

    void postDelayedTransition(MenuModel menu, MenuItemModel item);
}
