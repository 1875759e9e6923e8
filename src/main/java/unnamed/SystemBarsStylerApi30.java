/*
 * Extends the API 29 styler with a BarsControllerApi30, and uses cutout mode ALWAYS instead of
 * SHORT_EDGES.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarsStylerApi30 extends SystemBarsStylerApi29 {
    @Override
    public void drawEdgeToEdge(Window window, View view) {
        // With false, the window stops fitting its content to the system bars, so the view must
        // handle insets itself.
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    public int cutoutMode() {
        return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    @Override
    public BarsController bars(Window window) {
        return new BarsControllerApi30(window);
    }
}
