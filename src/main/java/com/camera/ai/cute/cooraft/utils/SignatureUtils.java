/*
 * Computes SHA-1 fingerprints of a package's signing certificate and of text. getAppSignature
 * reads the package's signatures from PackageManager. The first signature's bytes are hashed by
 * MessageDigest in encryptAlgorithm and rendered as uppercase hex by bytes2HexString.
 * getAppSignatureSHA1 then puts colons between byte pairs and caches the result for the app's own
 * package in a static field, while getAppSignatureSHA1NoSign returns the hex without colons.
 */
package com.camera.ai.cute.cooraft.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    /**
     * Filled on the first non-null result. A null result is computed again on the next call.
     */
    private static String appSignatureSHA1;

    /**
     * 获取应用签名
     *
     * @return 应用签名
     */
    public static String getAppSignatureSHA1(Context context) {
        if (appSignatureSHA1 == null) {
            appSignatureSHA1 = getAppSignatureSHA1(context, context.getPackageName());
        }
        return appSignatureSHA1;
    }

    public static String getAppSignatureSHA1(Context context, String name) {
        Signature[] signature = getAppSignature(context, name);
        if (signature == null || signature.length <= 0) {
            return null;
        }
        // The lookbehind puts a colon before every hex pair that follows another pair in the
        // original string, so "AB12CD" becomes "AB:12:CD".
        return encryptSHA1ToString(signature[0].toByteArray())
                .replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
    }

    public static String bytes2HexString(byte[] bytes) {
        int len = bytes.length;
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // The byte is promoted to a sign-extended int before the shift, so the mask is needed.
            // 0xFF is -1, shifts to 0x0FFFFFFF and masks to 15, giving 'F'.
            ret[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }

    public static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            // Masks before shifting and yields the same digits as bytes2HexString, but as a char
            // array.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return out;
    }


    /**
     * An unknown algorithm yields an empty array, which the hex helpers turn into an empty string.
     */
    private static byte[] encryptAlgorithm(byte[] data, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    public static byte[] encryptSHA1(byte[] data) {
        return encryptAlgorithm(data, "SHA-1");
    }

    /**
     * 字节数组 -> SHA1 16进制字符串
     *
     * @param data 字节数组
     * @return 16进制字符串
     */
    public static String encryptSHA1ToString(byte[] data) {
        return bytes2HexString(encryptSHA1(data));
    }

    /**
     * 获取应用签名
     *
     * @param packageName 应用包名
     * @return 应用签名数组
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getAppSignature(Context context, String packageName) {
        // Null, empty or "null" names and unknown packages give an empty array. The callers treat
        // an empty array the same as null.
        if (isNullString(packageName)) {
            return new Signature[0];
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (pi == null) {
                return null;
            }
            return pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Signature[0];
    }

    public static String getAppSignatureSHA1NoSign(Context context) {
        Signature[] sign = getAppSignature(context, context.getPackageName());
        if (sign == null || sign.length <= 0) {
            return null;
        }
        return encryptSHA1ToString(sign[0].toByteArray());
    }

    /**
     * 判断字符串是否为 null、空串或 "null"
     *
     * @param s 待校验字符串
     * @return {@code true}: null、空串或 "null"<br> {@code false}: 其他
     */
    public static boolean isNullString(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }

    /**
     * Unlike encryptSHA1, failures here are rethrown, so a null input ends as a RuntimeException
     * wrapping the NullPointerException.
     */
    public static String hexSHA1(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            return bytes2HexString(hash);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
