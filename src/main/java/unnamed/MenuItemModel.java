/*
 * A final class with no members, used by SubMenuModel as the type of its item.
 */
package unnamed;

public final class MenuItemModel {
}
