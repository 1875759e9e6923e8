/*
 * Keeps the owner, the following cascade entry, the hovered item and its menu; run uses only the
 * entry.
 */
package unnamed;

public final class HoverRunnable implements Runnable {
    public final ProfileInstallerHelper owner;
    public final CascadingMenuEntry next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(ProfileInstallerHelper owner, CascadingMenuEntry next, MenuItemModel item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    // Closes the menu shown after the hovered one.
    @Override
    public void run() {
        // A null entry means no menu follows, so running does nothing.
        if (next != null) next.menu.close(false);
    }
}
