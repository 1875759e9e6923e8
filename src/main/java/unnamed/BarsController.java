package unnamed;

import android.view.Window;

/**
 * Turns the light appearance of the window's system bars on or off.
 */
public abstract class BarsController {
    public final Window window;

    public BarsController(Window window) {
        this.window = window;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
