package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Below API 26 the navigation bar has no light appearance, so it keeps its dark scrim.
 */
public class SystemBarsStylerLegacy extends SystemBarsStyler {
    @Override
    public void setUp(SystemBarsStyle statusBarStyle, SystemBarsStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        drawEdgeToEdge(window, view);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark || !lightNavigationBar()));
        BarsController bars = bars(window);
        bars.setLightStatusBars(!statusBarDark);
        bars.setLightNavigationBars(!navigationBarDark);
    }

    public void drawEdgeToEdge(Window window, View view) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public boolean lightNavigationBar() {
        return false;
    }

    public BarsController bars(Window window) {
        return new BarsControllerLegacy(window);
    }
}
