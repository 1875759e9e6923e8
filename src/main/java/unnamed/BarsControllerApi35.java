/*
 * Each setter changes one appearance bit through the window's insets controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * From API 35 the insets controller alone sets the appearance.
 */
public class BarsControllerApi35 extends BarsController {
    public BarsControllerApi35(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    public final void setAppearance(int appearance, boolean on) {
        // The second argument is the mask, so only this bit changes: light passes the bit to set
        // it, otherwise 0 clears it, and other appearance bits stay as they were.
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
