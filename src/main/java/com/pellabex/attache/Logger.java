package com.pellabex.attache;

import android.text.TextUtils;

public final class Logger {
    public static final class Companion {
        /**
         * Joins with a slash; with no arguments it returns an empty string at once.
         */
        public static String join(String... strings) {
            if (strings.length == 0) return "";
            return TextUtils.join("/", strings);
        }
    }
}
