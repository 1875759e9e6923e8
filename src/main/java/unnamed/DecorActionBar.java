/*
 * Public mutable state for an action mode bar; only animateToMode acts, by toggling the context
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class DecorActionBar {
    public Context context;
    public ActionBarContextView contextView;
    public OverlayLayout overlayLayout;
    public ActionModeBase currentMode;
    public ActionModeBase deferredMode;
    public CallbackWrapper deferredCallback;
    public boolean deferDestroy;
    public boolean hideOnContentScroll;

    public void animateToMode(boolean toActionMode) {
        // GONE rather than INVISIBLE, so the hidden context view takes no layout space.
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
