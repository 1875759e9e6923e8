package unnamed;

import android.view.WindowInsets;

/**
 * A view's window insets; impl reads them by type.
 */
public final class WindowInsetsCompat {
    public final WindowInsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(insets);
    }
}
