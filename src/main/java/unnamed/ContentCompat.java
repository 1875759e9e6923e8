package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    int getSource2();

    ClipData getClip2();

    int getFlags2();

    ContentInfo getWrapped();
}
