package unnamed;

import android.view.View;

/**
 * Hears the window insets that reach a view, and returns the insets to pass on.
 */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
