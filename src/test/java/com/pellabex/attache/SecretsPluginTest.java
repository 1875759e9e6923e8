/*
 * Drives the secrets plugin through the page's message path and compares the exact answer scripts.
 * One test stores, reads and deletes values for two services, and each service keeps its own
 * entries. The other test edits the stored preferences directly and removes the keystore provider,
 * then checks each failure's message and code.
 */
package com.pellabex.attache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.security.Provider;
import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecretsPluginTest {
    /**
     * Keeps the answer script from its first '(' on, so "window._5(null)" becomes "(null)" and the
     * expectations do not depend on callback numbers.
     */
    private static String call(MainActivity activity, String command, String payload) {
        String answer = Device.answer(Device.send(activity, "secrets|" + command, payload));
        return answer.substring(answer.indexOf('('));
    }

    @Test
    public void secretsRoundTripPerService() {
        MainActivity activity = Device.start(null).get();
        String mail = "{\"service\":\"mail\",\"key\":\"token\"";
        String chat = "{\"service\":\"chat\",\"key\":\"token\"";
        assertEquals("({\"value\":null})", call(activity, "getSecret", mail + "}"));
        assertEquals("(null)", call(activity, "setSecret", mail + ",\"value\":\"s3cret\"}"));
        assertEquals("(null)", call(activity, "setSecret", chat + ",\"value\":\"other\"}"));
        assertEquals("({\"value\":\"s3cret\"})", call(activity, "getSecret", mail + "}"));
        assertEquals("({\"value\":\"other\"})", call(activity, "getSecret", chat + "}"));
        // Deleting reports whether an entry existed: true the first time, false when repeated, and
        // the chat entry survives it.
        assertEquals("({\"removed\":true})", call(activity, "deleteSecret", mail + "}"));
        assertEquals("({\"removed\":false})", call(activity, "deleteSecret", mail + "}"));
        assertEquals("({\"value\":null})", call(activity, "getSecret", mail + "}"));
        assertEquals("({\"value\":\"other\"})", call(activity, "getSecret", chat + "}"));
    }

    @Test
    public void keystoreAndFormatFailuresReject() {
        MainActivity activity = Device.start(null).get();
        call(activity, "setSecret", "{\"service\":\"mail\",\"key\":\"a\",\"value\":\"x\"}");
        // The mail service's values sit in the SharedPreferences file "secrets.mail", each under
        // its secret's key.
        var prefs = activity.getSharedPreferences("secrets.mail", Context.MODE_PRIVATE);
        // A value moved under another key fails the GCM tag check.
        prefs.edit().putString("b", prefs.getString("a", null)).putString("c", "v2:AAAA:BBBB").commit();
        assertEquals("({\"message\":\"the Android Keystore failed (AEADBadTagException)\",\"code\":\"failed\"})",
                call(activity, "getSecret", "{\"service\":\"mail\",\"key\":\"b\"}"));
        // A value under c that the store cannot decode surfaces as IllegalStateException with the
        // code failed.
        assertEquals("({\"message\":\"the secrets store failed (IllegalStateException)\",\"code\":\"failed\"})",
                call(activity, "getSecret", "{\"service\":\"mail\",\"key\":\"c\"}"));

        // Security providers are shared by the whole JVM, so the finally block puts the keystore
        // back for later tests even if the assertion fails.
        Provider keystore = Security.getProvider("AndroidKeyStore");
        Security.removeProvider("AndroidKeyStore");
        try {
            assertEquals("({\"message\":\"the Android Keystore is unavailable (KeyStoreException)\",\"code\":\"unavailable\"})",
                    call(activity, "getSecret", "{\"service\":\"mail\",\"key\":\"a\"}"));
        } finally {
            Security.addProvider(keystore);
        }
    }
}
