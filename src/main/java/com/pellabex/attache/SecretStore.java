package com.pellabex.attache;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed.Errors;

// Secrets of one service, kept in their own prefs file and decrypted with an
// AES/GCM key held in the Android Keystore.
public final class SecretStore {

    public final String name;

    public final String keyAlias;

    public final SharedPreferences prefs;

    public SecretStore(Context context, String name) {
        this.name = name;
        // Each service has its own private prefs file, named "secrets." plus the service name.
        this.prefs = context.getSharedPreferences("secrets." + name, Context.MODE_PRIVATE);
        // The Keystore alias follows the service name: "mail" gives "attache.secrets.mail".
        this.keyAlias = "attache.secrets." + name;
    }

    // Associated data that ties a ciphertext to this service and the given key.
    public final byte[] buildAad(String key) {
        // The NUL separator keeps ("ab", "c") and ("a", "bc") apart. A ciphertext read back under
        // another service or key fails the GCM tag check.
        return (this.name + '\0' + key).getBytes(StandardCharsets.UTF_8);
    }

    public final boolean remove(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        // Read before the removal so the result says whether a value was there. Removing an absent
        // key still commits and returns false.
        boolean contains = sharedPreferences.contains(key);
        if (sharedPreferences.edit().remove(key).commit()) {
            return contains;
        }
        Errors.illegalState("could not write the secrets file");
        return false;
    }

    public final SecretKey loadKey() throws KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore provider must be loaded, with a null parameter, before entries
            // can be read.
            keyStore.load(null);
            Key key = keyStore.getKey(this.keyAlias, null);
            // null covers three cases: no entry under the alias, an entry that is not a secret
            // key, and an unrecoverable key.
            return key instanceof SecretKey ? (SecretKey) key : null;
        } catch (UnrecoverableKeyException ignored) {
            return null;
        } catch (IOException e) {
            // KeyStore.load declares IOException; it is passed on unchecked.
            throw sneakyThrow(e);
        }
    }

    // Stored values have the form "v1:<iv>:<ciphertext>", both parts in Base64.
    public final byte[] decrypt(SecretKey secretKey, String key, String stored) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        List<String> parts;
        int i = 0;
        String delimiter = ":";
        // Splits at every ':' and keeps empty parts, so "v1:AAA:BBB" gives ["v1", "AAA", "BBB"]
        // and "v1::BBB" has an empty iv part.
        int index = stored.indexOf(delimiter, 0);
        if (index != -1) {
            ArrayList<String> found = new ArrayList<>(10);
            do {
                found.add(stored.subSequence(i, index).toString());
                i = index + delimiter.length();
                index = stored.indexOf(delimiter, i);
            } while (index != -1);
            found.add(stored.subSequence(i, stored.length()).toString());
            parts = found;
        } else {
            parts = Collections.singletonList(stored);
        }
        // Only exactly three parts tagged "v1" are decrypted. An extra ':' anywhere makes the
        // value unreadable.
        if (parts.size() == 3 && Objects.equals(parts.get(0), "v1")) {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = Base64.decode(parts.get(1), Base64.NO_WRAP);
            // Decryption, with a 128-bit tag. The AAD must be fed before doFinal and
            // match the one used when encrypting.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            cipher.updateAAD(buildAad(key));
            byte[] ciphertext = Base64.decode(parts.get(2), Base64.NO_WRAP);
            return cipher.doFinal(ciphertext);
        }
        Errors.illegalState("unknown format");
        return null;
    }

    // Makes the service's AES key in the Android Keystore, for encryption and decryption in GCM
    // mode without padding.
    public final SecretKey createKey() throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(this.keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").build());
        return keyGenerator.generateKey();
    }

    // Gives "v1:<iv>:<ciphertext>"; the cipher makes the iv, and the AAD ties the value to this
    // service and key.
    public final String encrypt(SecretKey secretKey, String key, String value) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        cipher.updateAAD(buildAad(key));
        byte[] ciphertext = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return "v1:" + Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(ciphertext, Base64.NO_WRAP);
    }

    public final void put(String key, String stored) {
        if (!this.prefs.edit().putString(key, stored).commit()) {
            Errors.illegalState("could not write the secrets file");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
