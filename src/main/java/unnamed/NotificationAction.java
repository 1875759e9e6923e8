/*
 * Describes a notification action: a fixed resource icon, a length-limited title, the
 * PendingIntent to fire, and an empty extras bundle. The constructor reads the icon's type and,
 * when the icon is resource-backed, caches its resource id. Actions are always created enabled and
 * marked as showing user interface.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final PendingIntent actionIntent;
    public boolean enabled;
    public final CharSequence title;
    public final boolean showsUserInterface;

    public NotificationAction(String title, PendingIntent actionIntent) {
        IconCompat icon = IconCompat.createWithResource(2131165313);
        Bundle extras = new Bundle();
        this.enabled = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.mType;
            // A type of -1 means the IconCompat wraps a platform Icon, so the real type has to be
            // read from that object.
            if (type == -1) {
                Object platformIcon = icon.mObj1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28, the type is read through a helper instead of reflection.
                    type = IconTypeHelper.getIconType(platformIcon);
                } else {
                    // Before API 28 the icon type is only reachable through reflection
                    try {
                        type = (Integer) platformIcon.getClass().getMethod("getType", (Class<?>[]) null).invoke(platformIcon, (Object[]) null);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        // On any reflection failure the type stays -1, so the resource-id branch
                        // below is skipped and iconResId keeps its default of 0.
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        type = -1;
                    }
                }
            }
            // Type 2 is IconCompat's resource type. Only then does getResId return a meaningful
            // id.
            if (type == 2) {
                this.iconResId = icon.getResId();
            }
        }
        // The title is passed through the builder's length limit before it is stored.
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.showsUserInterface = true;
        this.enabled = true;
    }
}
