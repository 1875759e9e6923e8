package unnamed;

public abstract class StyleableIds {
    // Only android:layout is known; the app's own attribute ids are not in this repo.
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, 0, 0, 0, 0, 0, 0, 0};
}
