/*
 * Stateless, so one shared INSTANCE serves every caller.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.function.Function;

/**
 * Tells whether night mode is on.
 */
public final class DarkModeDetector implements Function<Resources, Boolean> {
    public static final DarkModeDetector INSTANCE = new DarkModeDetector();

    @Override
    public Boolean apply(Resources resources) {
        // The mask drops the other uiMode bits; only the night-yes value gives true, while
        // undefined and no both give false.
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
