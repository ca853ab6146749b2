package com.camera.ai.cute.cooraft.utils;

import android.util.Base64;

import com.camera.ai.cute.cooraft.ConfigCon;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key, used for the session header.
 */
public class RsaUtils {

    private static final String TAG = "RsaUtils";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts data (UTF-8) with ConfigCon.PUB_KEY, a Base64 X.509 key, and returns the ciphertext
     * as one line of Base64. PKCS#1 padding makes every call give a different ciphertext. Returns
     * null if encryption fails, e.g. for data longer than the key allows (245 bytes for 2048 bits).
     */
    public static String encryptWithPublicKey(String data) {
        try {
            // The key text is split over lines; the line breaks are not part of the Base64.
            byte[] keyBytes = Base64.decode(ConfigCon.PUB_KEY.replaceAll("\\s", ""), Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(TAG, "encryptWithPublicKey", e);
            return null;
        }
    }
}
