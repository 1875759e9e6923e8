// Stand-in for androidx.core's IconCompat: only the members this app's files use.
package androidx.core.graphics.drawable;

public class IconCompat {
    public int a;
    public Object b;
    public int c;

    // A resource icon: type 2, as in android.graphics.drawable.Icon.
    public static IconCompat a(int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.c = resId;
        return icon;
    }

    public int b() {
        return c;
    }
}
