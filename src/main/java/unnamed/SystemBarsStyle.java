package unnamed;

import android.content.res.Resources;

import java.util.function.Function;

/**
 * A system bar's colour in light and in dark mode, and what tells the two apart.
 */
public final class SystemBarsStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Function<Resources, Boolean> detectDarkMode;

    public SystemBarsStyle(int lightScrim, int darkScrim, Function<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
