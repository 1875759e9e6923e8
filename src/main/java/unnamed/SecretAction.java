/*
 * Runs one command against a SecretStore, chosen by kind, using the args' key both to name the
 * entry and in encryption.
 */
package unnamed;

import app.tauri.plugin.JSObject;

import com.pellabex.attache.SecretArgs;
import com.pellabex.attache.SecretStore;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

import org.json.JSONObject;

/**
 * kind 1 sets a secret, 2 deletes it and 3 gets it.
 */
public final class SecretAction implements SecretOperation {
    public final int kind;

    public SecretAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute(SecretStore store, SecretArgs args) throws GeneralSecurityException {
        String key = args.getKey();
        // Any kind other than 1 or 2 falls to the read branch, not only 3.
        switch (kind) {
            case 1: {
                SecretKey secretKey = store.loadKey();
                // The service's key is made with its first secret.
                store.put(key, store.encrypt(secretKey != null ? secretKey : store.createKey(), key, args.getValue()));
                return null;
            }
            case 2:
                // The answer carries, under removed, whatever remove returns.
                return new JSObject().put("removed", store.remove(key));
            default: {
                SecretKey secretKey = store.loadKey();
                String stored = store.prefs.getString(key, null);
                // With no stored key or no entry it skips decrypting and answers with a null
                // value.
                byte[] value = secretKey == null || stored == null ? null : store.decrypt(secretKey, key, stored);
                // Bytes decode as UTF-8; JSONObject.NULL keeps the value field present as JSON
                // null.
                return new JSObject().put("value", value == null ? JSONObject.NULL : new String(value, StandardCharsets.UTF_8));
            }
        }
    }
}
