package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void deliver(Typeface typeface);
}
