/*
 * A MenuModel nested under a parent menu and one of its items.
 */
package unnamed;

import android.content.Context;

public final class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItemModel item;

    public SubMenuModel(Context context, MenuModel parentMenu, MenuItemModel item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        // The recursion stops at a plain MenuModel, so a submenu of a submenu of M gives M.
        return parentMenu.getRootMenu();
    }
}
