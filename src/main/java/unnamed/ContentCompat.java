/*
 * Read access to content's source, clip and flags, plus the wrapped platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();
}
