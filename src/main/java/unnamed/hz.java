package unnamed;

import android.view.View;

/**
 * Hears the window insets that reach a view, and returns the insets to pass on.
 */
public interface hz {
    yf0 b(View view, yf0 insets);
}
