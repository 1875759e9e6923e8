/*
 * Keeps the menus currently shown, in a list, and a handler bound to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuEntry> showingMenus = new ArrayList<>();
}
