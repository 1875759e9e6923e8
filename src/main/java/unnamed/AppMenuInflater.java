/*
 * A MenuInflater over the given context that adds nothing to the platform inflater.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

public final class AppMenuInflater extends MenuInflater {
    public AppMenuInflater(Context context) {
        super(context);
    }
}
