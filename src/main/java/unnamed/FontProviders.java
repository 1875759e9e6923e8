package unnamed;

import android.content.Context;

public abstract class FontProviders {
    // No emoji font provider ships with this app.
    public static MetadataLoaderRef create(Context context) {
        return null;
    }
}
