package unnamed;

import android.view.View;

public abstract class ViewInsetsListeners {
    /**
     * The view's insets go to the listener, and what it returns is passed on.
     */
    public static void setListener(View view, hz listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.b(v, new yf0(insets)).a.insets);
    }
}
