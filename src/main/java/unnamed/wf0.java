package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Reads a view's window insets by type mask: 1 status bars, 2 navigation bars, 4 caption bar,
 * 8 keyboard, 128 display cutout.
 */
public final class wf0 {
    public final WindowInsets insets;

    public wf0(WindowInsets insets) {
        this.insets = insets;
    }

    public in f(int typeMask) {
        if (Build.VERSION.SDK_INT >= 30) {
            Insets value = insets.getInsets(typeMask);
            return new in(value.left, value.top, value.right, value.bottom);
        }
        // Before API 30 only the system window insets are reported, the keyboard among them.
        return typeMask == 8 ? new in(0, 0, 0, 0) : new in(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
