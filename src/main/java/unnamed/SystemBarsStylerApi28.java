package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class SystemBarsStylerApi28 extends SystemBarsStylerApi26 {
    /**
     * The page may reach into the display cutout along the short edges.
     */
    @Override
    public void adjustLayout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = cutoutMode();
        window.setAttributes(attributes);
    }

    public int cutoutMode() {
        return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
