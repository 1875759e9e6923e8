package unnamed;

public abstract class NotificationBuilder {
    // Text longer than 5120 characters is cut to that length.
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
