package com.pellabex.attache;

import android.text.TextUtils;

public final class Logger {
    public static final class Companion {
        /**
         * Joins with a slash; with no arguments it returns at once.
         */
        public static void join(String... strings) {
            if (strings.length == 0) return;
            String separator = "/";
            TextUtils.join(separator, strings);
        }
    }
}
