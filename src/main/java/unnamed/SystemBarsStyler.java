package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Draws the window edge to edge and styles its system bars; each API level's subclass adds what
 * that level allows.
 */
public abstract class SystemBarsStyler {
    public abstract void setUp(SystemBarsStyle statusBarStyle, SystemBarsStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark);

    public void adjustLayout(Window window) {
    }
}
