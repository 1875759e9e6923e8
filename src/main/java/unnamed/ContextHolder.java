/*
 * A mutable slot for one Context, null until assigned.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
