package unnamed;

import android.view.View;

public abstract class ViewInsetsListeners {
    /**
     * The view's insets go to the listener, and what it returns is passed on.
     */
    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).impl.insets);
    }
}
