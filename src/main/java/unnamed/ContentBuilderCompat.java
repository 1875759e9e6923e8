/*
 * A builder interface: setters for source, flags, link URI and extras, then build returns the
 * finished ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilderCompat {
    void setSourceId(int sourceId);

    void setSourceFlag(int sourceFlags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlagsValue(int value);

    ContentPayload build();
}
