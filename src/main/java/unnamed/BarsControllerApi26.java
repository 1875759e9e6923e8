/*
 * Inherits the legacy status bar handling and sets the light navigation bar flag the same way,
 * through setFlag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class BarsControllerApi26 extends BarsControllerLegacy {
    public BarsControllerApi26(Window window) {
        super(window);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
