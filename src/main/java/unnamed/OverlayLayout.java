/*
 * Records whether content scrolling should hide the overlay; the setter only stores the flag.
 */
package unnamed;

public final class OverlayLayout {
    public boolean hideOnContentScroll;

    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
    }
}
