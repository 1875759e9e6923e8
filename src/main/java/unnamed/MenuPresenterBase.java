/*
 * Abstract presenter over a MenuModel and a callback; subclasses implement showOverflowMenu.
 */
package unnamed;

public abstract class MenuPresenterBase {
    public MenuModel menu;
    public MenuPresenterCallback callback;

    public abstract void showOverflowMenu();
}
