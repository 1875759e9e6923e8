/*
 * Casts its argument to Icon, so any other object throws ClassCastException, then returns the
 * icon's type.
 */
package unnamed;

import android.graphics.drawable.Icon;

public abstract class IconTypeHelper {
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }
}
