/*
 * Creates the controller state for an app-level alert dialog. The constructor reads layout
 * resource ids and a title flag from the dialog's styled attributes, keeps only a weak reference
 * to the dialog in a helper handler, and turns off the window's default title. The remaining view,
 * adapter and button fields start unset. resolveViewGroup picks between a primary and a fallback
 * container view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final Context context;
    public final AppDialog dialog;
    public final ViewActionListener handler;
    public final int listLayoutResId;
    public final int buttonPanelResId;
    public final int buttonResId;
    public final DialogHandler dialogHolder;
    public final boolean showTitle;
    public final int layoutResId;
    public final Window window;
    public TextView messageView;
    public ListAdapter adapter;
    public int checkedItem;
    public Drawable icon;
    public AlertController.RecycleListView listView;
    public ImageView iconView;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public Button positiveButton;
    public Button negativeButton;
    public View customView;
    public CharSequence title;
    public TextView titleView;

    /**
     * Must run before the dialog's content is set, because the window-feature request at the end
     * is only honoured before the content view exists.
     */
    public AlertDialogController(Context context, AppDialog dialog, Window window) {
        // Starts at -1, which is outside any valid adapter position.
        checkedItem = -1;
        handler = new ViewActionListener(1, this);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        DialogHandler dialogHandler = new DialogHandler();
        // A WeakReference lets the dialog be garbage-collected even while the handler is still
        // reachable.
        dialogHandler.dialogReference = new WeakReference(dialog);
        this.dialogHolder = dialogHandler;
        TypedArray attributes = context.obtainStyledAttributes(null, StyleableIds.ALERT_DIALOG, 2130903081, 0);
        this.layoutResId = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.buttonResId = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.listLayoutResId = attributes.getResourceId(7, 0);
        this.buttonPanelResId = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        // The TypedArray is recycled once every needed value has been read, and it must not be
        // used after this call.
        attributes.recycle();
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Prefers view over view2. When view is present, view2 is removed from its parent so it no
     * longer takes layout space, and a ViewStub is inflated and replaced by its inflated view.
     * When view is null, view2 is used instead, inflated if it is a stub. A non-ViewGroup result
     * fails the cast with ClassCastException.
     */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view != null) {
            if (view2 != null) {
                ViewParent parent = view2.getParent();
                if ((parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(view2);
                }
            }
            if ((view instanceof ViewStub)) {
                view = ((ViewStub) view).inflate();
            }
            return (ViewGroup) view;
        }
        if ((view2 instanceof ViewStub)) {
            view2 = ((ViewStub) view2).inflate();
        }
        return (ViewGroup) view2;
    }
}
