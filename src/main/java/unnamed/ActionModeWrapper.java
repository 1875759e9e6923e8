/*
 * Presents a contextual action mode on a decor action bar. It owns a menu model whose click and
 * change events come back to it, forwards title, subtitle and custom view to the bar's context
 * view, and passes prepare, click and destroy calls to the callback wrapper. onFinish and
 * invalidate act only while the bar's current mode is this wrapper, so a finished wrapper cannot
 * disturb a newer mode. Once onFinish clears the callback, menu clicks return false and menu
 * updates are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public final DecorActionBar actionMode;
    public CallbackWrapper callback;
    public final Context context;
    /**
     * Held weakly, so this mode does not keep the custom view alive; getCustomView returns null
     * once the view has been collected.
     */
    public WeakReference<View> cachedView;
    public final MenuModel menu;

    public ActionModeWrapper(DecorActionBar actionMode, Context context, CallbackWrapper callback) {
        this.actionMode = actionMode;
        this.context = context;
        this.callback = callback;
        MenuModel menu = new MenuModel(context);
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        // Registering this wrapper as the menu's callback routes item clicks to onMenuItemClicked
        // and menu changes to onMenuUpdated.
        this.menu.callback = this;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new AppMenuInflater(this.context);
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    // A deferred finish hands the callback to the action bar instead of destroying it now.
    @Override
    public final void onFinish() {
        DecorActionBar actionMode = this.actionMode;
        if (actionMode.currentMode == this) {
            if (actionMode.deferDestroy) {
                actionMode.deferredMode = this;
                actionMode.deferredCallback = this.callback;
            } else {
                this.callback.onDestroyActionMode(this);
            }

            // Cleared whether the callback was destroyed now or handed to the bar, so later clicks
            // and menu updates on this wrapper do nothing.
            this.callback = null;
            actionMode.animateToMode(false);
            ActionBarContextView actionBarContextView = actionMode.contextView;
            // The context view's mode is killed only when it shows no custom view.
            if (actionBarContextView.mCustomView == null) {
                actionBarContextView.killMode();
            }

            actionMode.overlayLayout.setHideOnContentScrollEnabled(actionMode.hideOnContentScroll);
            // Cleared last, so a second onFinish on this wrapper fails the current-mode check and
            // returns at once.
            actionMode.currentMode = null;
        }

    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionMode.contextView.mTitleOptional;
    }

    @Override
    public final View getCustomView() {
        return this.cachedView != null ? (View) this.cachedView.get() : null;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionMode.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionMode.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        DecorActionBar actionMode = this.actionMode;
        if (actionMode.currentMode == this) {
            MenuModel menu = this.menu;
            // Item-change dispatch pauses while the callback rebuilds the menu and resumes in
            // finally, so an exception thrown by the callback does not leave dispatch stopped.
            menu.stopDispatchingItemsChanged();

            try {
                this.callback.onPrepareActionMode(this, menu);
            } finally {
                menu.startDispatchingItemsChanged();
            }

        }
    }

    @Override
    public final void setCustomView(View view) {
        this.actionMode.contextView.setCustomView(view);
        this.cachedView = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionMode.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        // The string resource is resolved through the action bar's context, not the context passed
        // to this wrapper.
        this.setSubtitle(this.actionMode.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionMode.contextView.setTitle(title);
    }

    @Override
    public final void setTitleRes(int resId) {
        this.setTitle(this.actionMode.context.getResources().getString(resId));
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Sets both the inherited hint field and the context view; isTitleOptional reads the view,
        // not the field.
        this.titleOptionalHint = titleOptional;
        this.actionMode.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemClicked(MenuModel menu, MenuItem item) {
        CallbackWrapper callback = this.callback;
        // Clicks reach the callback wrapper's delegate; after onFinish the callback is null and
        // the click is reported as not handled.
        return callback != null ? ((ProviderDelegate)callback.delegate).onActionItemClicked(this, item) : false;
    }

    @Override
    public final void onMenuUpdated(MenuModel subMenu) {
        if (this.callback != null) {
            // Re-runs the prepare step, then opens the overflow menu if the context view has an
            // action menu presenter.
            this.invalidate();
            MenuPresenterBase actionMenuPresenter = this.actionMode.contextView.mActionMenuPresenter;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.showOverflowMenu();
            }

        }
    }
}
