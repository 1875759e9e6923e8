// Stand-in for androidx.core's IconCompat: only the members this app's files use.
package androidx.core.graphics.drawable;

public class IconCompat {
    public int mType;
    public Object mObj1;
    public int mInt1;

    // A resource icon: type 2, as in android.graphics.drawable.Icon.
    public static IconCompat createWithResource(int resId) {
        IconCompat icon = new IconCompat();
        icon.mType = 2;
        icon.mInt1 = resId;
        return icon;
    }

    public int getResId() {
        return mInt1;
    }
}
