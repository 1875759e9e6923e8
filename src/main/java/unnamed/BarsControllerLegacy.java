/*
 * Sets status bar lightness as a decor view visibility flag; the API 26 subclass reuses setFlag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Below API 26 only the status bar has a light appearance.
 */
public class BarsControllerLegacy extends BarsController {
    public BarsControllerLegacy(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }

    public final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reading the flags first changes only this bit: flags 0x10 with flag 0x2000 become 0x2010
        // when on and stay 0x10 when off.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
