/*
 * Reports that the navigation bar can be light, and supplies a BarsControllerApi26 for the window.
 */
package unnamed;

import android.view.Window;

public class SystemBarsStylerApi26 extends SystemBarsStylerLegacy {
    @Override
    public boolean lightNavigationBar() {
        return true;
    }

    @Override
    public BarsController bars(Window window) {
        return new BarsControllerApi26(window);
    }
}
