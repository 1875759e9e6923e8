package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/**
 * Reads a view's window insets by type mask: 1 status bars, 2 navigation bars, 4 caption bar,
 * 8 keyboard, 128 display cutout.
 */
public final class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Insets(value.left, value.top, value.right, value.bottom);
        }
        // Before API 30 only the system window insets are reported, the keyboard among them.
        return typeMask == 8 ? new Insets(0, 0, 0, 0) : new Insets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
