// Stand-in for androidx.appcompat's ActionMenuView: only the members this app's files use.
package androidx.appcompat.widget;

import unnamed.ItemClickListener;
import unnamed.ToolbarCallbacks;

public class ActionMenuView {
    public ItemClickListener mOnMenuItemClickListener;
    public ToolbarCallbacks mMenuBuilderCallback;
}
