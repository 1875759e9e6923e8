package unnamed;

import android.view.View;
import android.view.Window;

/**
 * On API 30 to 34 the decor view's flags are kept in step with the insets controller, as older
 * code reads them.
 */
public class BarsControllerApi30 extends BarsControllerApi35 {
    private final BarsControllerApi26 flags;

    public BarsControllerApi30(Window window) {
        super(window);
        this.flags = new BarsControllerApi26(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        flags.setLightStatusBars(light);
        super.setLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        flags.setLightNavigationBars(light);
        super.setLightNavigationBars(light);
    }
}
