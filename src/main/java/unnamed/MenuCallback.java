/*
 * Receives menu item clicks, answering with a boolean, and is told when a menu is updated.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClicked(MenuModel menu, MenuItem item);

    void onMenuUpdated(MenuModel menu);
}
