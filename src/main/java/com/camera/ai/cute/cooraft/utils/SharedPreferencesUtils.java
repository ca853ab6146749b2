/*
 * Hands out SharedPreferences stores and reads values from them without throwing. get falls back
 * to the context saved by init, looks up the boolean resource rc_secure_shared_preferences once
 * and caches it in result, then returns either the platform's plain store or a
 * SecureSharedPreferences store whose name is prefixed with "secure_". The first time a secure
 * store lacks its isInit flag, a background task deletes the plain XML file of the same name and
 * then sets the flag. The typed getters return the caller's default on a null store or any
 * exception, and the to* helpers coerce loosely typed values.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class SharedPreferencesUtils {

    private static final String SECURE_PRE = "secure_";
    private static final String TAG = "SharedPreferencesUtils";
    /**
     * Saved by init and used when get receives null. getSharedPreferences uses only this context,
     * so before init both of its paths return null.
     */
    private static Context applicationContext;
    private static final String IS_INIT = "isInit";
    /**
     * Null until the first get sets it. After that the resource is never read again for the life
     * of the process.
     */
    private static volatile Boolean result;

    public static SharedPreferences get(Context context, String name, int mode) {
        if (getInvalid(context)) {
            return null;
        }
        if (context == null) {
            context = applicationContext;
        }

        if (result == null) {
            try {
                // getIdentifier returns 0 for a missing resource, and getBoolean(0) then throws. A
                // missing resource therefore lands in the catch and selects plain stores.
                int res = context.getResources().getIdentifier("rc_secure_shared_preferences", "bool", context.getPackageName());
                result = context.getResources().getBoolean(res);
            } catch (Exception e) {
                Logger.e(TAG, "not found rc_secure_shared_preferences");
                result = false;
            }
        }


        // The try guards only the plain lookup and turns its failures into a null return. The
        // secure path below is not wrapped.
        try {
            if (!result) {
                return context.getSharedPreferences(name, mode);
            }
        } catch (Exception e) {
            return null;
        }
        SharedPreferences sp = SecureSharedPreferences.get(context, SharedPreferencesUtils.SECURE_PRE + name, mode);
        // Until the background task applies the flag, each call queues another delete task. The
        // later tasks find no file and only set the flag again.
        if (!sp.getBoolean(IS_INIT, false)) {
            final Context internalContext = context;
            // Remove the old plain preferences file once the secure copy is in use
            ExecutorFactory.getInstance().PriorityExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (SharedPreferencesUtils.class) {
                        // The parent of the cache directory is the app's data directory. For name
                        // "settings" this targets shared_prefs/settings.xml, the plain store,
                        // while the secure store is named secure_settings.
                        File f = new File(internalContext.getCacheDir().getParent() + "/shared_prefs", name + ".xml");
                        if (f.exists()) {
                            if (!f.delete()) {
                                Logger.w(TAG, "delete failed");
                            }
                        }
                    }
                    // The flag is set even when the delete failed, so the deletion is not retried
                    // on later calls.
                    sp.edit().putBoolean(IS_INIT, true).apply();
                }
            });
        }
        return sp;
    }

    /**
     * A null store gives the default, and so does any exception from the read, such as a
     * ClassCastException when the key holds another type. getInt, getLong and getString follow the
     * same rule.
     */
    public static boolean getBoolean(SharedPreferences pref, String key, boolean defaultValue) {
        if (pref == null) {
            return defaultValue;
        }
        try {
            return pref.getBoolean(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(SharedPreferences pref, String key, int defaultValue) {
        if (pref == null) {
            return defaultValue;
        }
        try {
            return pref.getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static boolean getInvalid(Context context) {
        return context == null && applicationContext == null;
    }

    public static long getLong(SharedPreferences pref, String key, long defaultValue) {
        if (pref == null) {
            return defaultValue;
        }

        try {
            return pref.getLong(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Opens the secure store directly. It ignores the resource flag and does not delete the plain
     * file.
     */
    private static SharedPreferences getSecureSharedPreferences(Context context, String
            name, int mode) {
        if (context == null) {
            return null;
        }
        return SecureSharedPreferences.get(context, SECURE_PRE + name, mode);
    }

    /**
     * NO_ENCRYPTION still passes through get, where the resource flag can select the secure store.
     * A null type throws NullPointerException at the switch.
     */
    public static SharedPreferences getSharedPreferences(String name, int mode, EncryptionType encryptionType) {
        switch (encryptionType) {
            case NO_ENCRYPTION:
                return get(applicationContext, name, mode);
            case ENCRYPTION:
                return getSecureSharedPreferences(applicationContext, name, mode);
            default:
                break;
        }
        return get(applicationContext, name, mode);
    }

    public static String getString(SharedPreferences pref, String key, String defaultValue) {
        if (pref == null) {
            return defaultValue;
        }

        try {
            String v = pref.getString(key, defaultValue);
            // A stored literal "null" counts as absent and yields the default.
            if ("null".equals(v)) {
                return defaultValue;
            }

            return v;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void init(Context context) {
        applicationContext = context;
    }

    public static Boolean toBoolean(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }

        return null;
    }

    /**
     * Any Number is narrowed with intValue, so 3.9 becomes 3 and a Long of 4294967297 becomes 1.
     * Non-numbers give null.
     */
    public static Integer toInteger(Object v) {
        if (v instanceof Integer) {
            return (Integer) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }

        return null;
    }

    public static Long toLong(Object v) {
        if (v instanceof Long) {
            return (Long) v;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }

        return null;
    }

    /**
     * Null becomes an empty string rather than "null"; other objects go through String.valueOf.
     */
    public static String toString(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        if (object != null) {
            return String.valueOf(object);
        }
        return "";
    }

    public enum EncryptionType {
        ENCRYPTION,
        NO_ENCRYPTION
    }
}
