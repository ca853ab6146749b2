package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Device and app facts sent with the installation request and used as the device key.
 */
public class SystemUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The versionName from the manifest, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 手机厂商, e.g. "samsung".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号, e.g. "SM-G991B".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Language code of the default locale, e.g. "en".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Android release, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Country code of the default locale, e.g. "US".
     */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
