/*
 * Both shadowed methods edit the JVM's environment map in place, reached by reflection. The change
 * therefore lasts for the rest of the test process.
 */
package com.pellabex.attache;

import android.system.Os;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** As on a device, Os.setenv and Os.unsetenv change what System.getenv returns. */
@Implements(Os.class)
public class ShadowOsEnv {
    @Implementation
    protected static void setenv(String name, String value, boolean overwrite) {
        // Without overwrite, a name that is already set keeps its old value.
        if (overwrite || !environment().containsKey(name)) {
            environment().put(name, value);
        }
    }

    @Implementation
    protected static void unsetenv(String name) {
        environment().remove(name);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> environment() {
        try {
            Map<String, String> view = System.getenv();
            // System.getenv returns an unmodifiable view, and its field "m" holds the live map; if
            // that field is missing, the NoSuchFieldException becomes an IllegalStateException.
            Field inner = view.getClass().getDeclaredField("m");
            inner.setAccessible(true);
            return (Map<String, String>) inner.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
