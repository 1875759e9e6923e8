// Stand-in for androidx.appcompat's ActionBarContextView: only the members this app's files use.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.MenuPresenterBase;

public class ActionBarContextView extends FrameLayout {
    public Object mVisibilityAnim;
    public View mCustomView;
    public boolean mTitleOptional;
    public MenuPresenterBase mActionMenuPresenter;
    public CharSequence title;
    public CharSequence subtitle;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void makeVisible(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    public static void applyVisibility(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }

    public void killMode() {
        removeAllViews();
        mActionMenuPresenter = null;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Clears every child and leaves mCustomView unset, unlike the library, which removes only the
     * old custom view and records the new one.
     */
    public void setCustomView(View view) {
        removeAllViews();
        if (view != null) addView(view);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleOptional(boolean titleOptional) {
        mTitleOptional = titleOptional;
    }
}
