// Stand-in for Tauri's Android Logger: only the tag helper the app calls.
package app.tauri;

public final class Logger {
    public static final class Companion {
        /** The log tag for a part of the app. */
        public static String tag(String tag) {
            return "Tauri/" + tag;
        }
    }
}
