package unnamed;

import android.view.WindowInsets;

/**
 * A view's window insets; a reads them by type.
 */
public final class yf0 {
    public final wf0 a;

    public yf0(WindowInsets insets) {
        this.a = new wf0(insets);
    }
}
