package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }

    // The dialog requests its window features itself.
    public AppDialog getDelegate() {
        return this;
    }
}
