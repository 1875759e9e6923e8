/*
 * The abstract contract for an action mode: subclasses provide the menu and its inflater, the
 * title, subtitle and custom view, and handle invalidate and finish.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * A plain public flag; the abstract isTitleOptional here does not read it, so each subclass
     * decides its use.
     */
    public boolean titleOptionalHint;

    public abstract MenuInflater getMenuInflater();

    public abstract MenuModel getMenu();

    public abstract void onFinish();

    public abstract boolean isTitleOptional();

    public abstract View getCustomView();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);

    public abstract void setTitleOptional(boolean titleOptional);
}
