/*
 * Keeps the dialog only weakly, so holding the handler does not keep the dialog alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class DialogHandler {
    public WeakReference<AppDialog> dialogReference;
}
