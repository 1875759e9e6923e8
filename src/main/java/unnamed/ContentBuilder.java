/*
 * Holds a content URI, its clip description and a link URI, all fixed at construction; the
 * constructor does no null checks.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentBuilder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentBuilder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
