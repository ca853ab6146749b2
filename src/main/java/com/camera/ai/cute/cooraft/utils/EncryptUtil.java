/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and produces and reads
 * Base64 text without line breaks. One shared instance derives its key once, in the constructor.
 * It takes the app signature value or, if that is unusable, the Android ID plus a fixed suffix,
 * and keeps the first 16 hex characters of its SHA-256 digest. The key string's bytes serve as
 * both the AES key and the IV, so text encrypted here only decrypts with the same derived key.
 * Every public method returns null instead of throwing when the input, the key or the cipher
 * fails.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private final static String TAG = "EncryptUtil";
    private static final String ENCRYPT_MODE_CBC = "AES/CBC/PKCS5Padding";
    /**
     * Created lazily by getInstance, so only the Context passed on the first call affects the key.
     */
    private static EncryptUtil instance;

    /**
     * Holds 16 lowercase hex characters, which makes 16 bytes and so AES-128. It stays null if
     * hashing failed, and then encrypt(src) and decrypt return null.
     */
    private String key;


    private EncryptUtil(Context context) {
        // 1. signature key
        String signature = SignatureUtils.getAppSignatureSHA1NoSign(context);
        // A signature shorter than 16 characters is replaced as well, so the value that gets
        // hashed is never the short or empty one.
        if (TextUtils.isEmpty(signature) || signature.length() < 16) {
            signature = getAndroidId(context) + "Q1A2Z3W4S5X6E7D8";
        }

        // 2. sha the signature
        String sha = sha(signature);

        // 3. get the 16 first characters
        if (sha != null) {
            // SHA-256 yields 32 bytes, which is 64 hex characters, so substring(0, 16) always
            // fits.
            key = sha.substring(0, 16);
        } else {
            Logger.e(TAG, "sha is null");
        }

    }



    /**
     * encrypt with the local key
     */
    public String encrypt(@NonNull String src) {
        if (src == null) {
            return null;
        }
        if (key == null) {
            Logger.e(TAG, "encrypt key is null");
            return null;
        }
        try {
            Cipher cipher = initCipher(key, Cipher.ENCRYPT_MODE);
            byte[] bytes = cipher.doFinal(src.getBytes());

            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            Logger.e(TAG, "encrypt warning:" + ex.getMessage());
        }
        return null;
    }

    /**
     * encrypt with the specific key
     */
    public String encrypt(@NonNull String key, @NonNull String src) {
        if (src == null) {
            return null;
        }
        if (key == null) {
            Logger.e(TAG, "key is null");
            return null;
        }
        try {
            Cipher cipher = initCipher(key, Cipher.ENCRYPT_MODE);
            byte[] bytes = cipher.doFinal(src.getBytes());

            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            Logger.e(TAG, "encrypt", ex);
        }
        return null;
    }

    private String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptUtil(context);
        }

        return instance;
    }



    private Cipher initCipher(String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(ENCRYPT_MODE_CBC);

        SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
        // The key and the IV come from the same bytes, so decrypt needs nothing beyond the key
        // string to rebuild the IV.
        IvParameterSpec ivspec = new IvParameterSpec(key.getBytes());

        cipher.init(mode, keyspec, ivspec);

        return cipher;
    }

    private String sha(@NonNull String test) {
        if (test == null || test.length() <= 0) {
            return null;
        }
        StringBuffer hexString = null;
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(test.getBytes());
            byte[] digest = sha256.digest();
            hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff turns a negative byte into 0..255: -1 becomes 255, giving
                // "ff". A value below 16, such as 10, gives "a" and is padded to "0a", so each
                // byte always takes two characters.
                String hexValue = Integer.toHexString(0xff & digest[i]);
                if (hexValue.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hexValue);
            }

        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "SHA", e);
        }

        return hexString != null ? hexString.toString() : null;
    }


    /**
     * decrypt local key data
     */
    public String decrypt(@NonNull String src) {
        if (src == null) {
            return null;
        }
        if (key == null) {
            Logger.e(TAG, "decrypt key is null");
            return null;
        }
        try {
            // Expects the NO_WRAP Base64 that encrypt produces. Malformed Base64, a wrong key or
            // bad padding all end in the catch and return null.
            byte[] raw = Base64.decode(src, Base64.NO_WRAP);
            Cipher cipher = initCipher(key, Cipher.DECRYPT_MODE);
            byte[] decrypt = cipher.doFinal(raw);
            return new String(decrypt);
        } catch (Exception ex) {
            Logger.i(TAG, "decrypt warning:" + ex.getMessage());
        }
        return null;
    }
}
