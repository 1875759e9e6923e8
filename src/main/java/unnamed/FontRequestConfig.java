/*
 * A mutable holder for one Context, null until set.
 */
package unnamed;

import android.content.Context;

public final class FontRequestConfig {
    public Context context;
}
