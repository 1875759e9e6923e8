package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsStylerApi29 extends SystemBarsStylerApi28 {
    /**
     * The status bar gets no contrast scrim of the system's; the navigation bar gets one only when
     * its own dark colour is transparent.
     */
    @Override
    public void setUp(SystemBarsStyle statusBarStyle, SystemBarsStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        WindowCompatApi.disableStatusBarContrast(window);
        if (navigationBarStyle.darkScrim == 0) {
            WindowCompatApi.enableNavigationBarContrast(window);
        }
    }
}
