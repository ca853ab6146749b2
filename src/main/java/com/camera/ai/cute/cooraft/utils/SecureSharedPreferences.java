/*
 * Wraps a platform preferences file so that every key and value passes through EncryptUtil. get
 * builds the wrapper. Reads encrypt the key, look it up in the underlying file and decrypt the
 * result. Writes go through SecureEditor, which encrypts before handing each call to the file's
 * own editor. Typed values are kept in their String form, so putInt("n", 42) stores the text "42",
 * and getInt, getLong or getString can each read it back. Change listeners are wrapped so they
 * receive the decrypted key.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A preferences file whose keys and values are stored encrypted with EncryptUtil. Every value is
 * kept as the encrypted text of its String form, so the typed getters parse it back. EncryptUtil
 * gives the same ciphertext for the same text, which lets a key be found by encrypting it again.
 */
public class SecureSharedPreferences implements SharedPreferences {

    /**
     * This class only hands the file encrypted keys and values.
     */
    private final SharedPreferences preferences;
    private final EncryptUtil encryptUtil;
    /**
     * The file keeps its listeners weakly, so the wrappers that decrypt the key are held here.
     */
    private final Map<OnSharedPreferenceChangeListener, OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    private SecureSharedPreferences(SharedPreferences preferences, EncryptUtil encryptUtil) {
        this.preferences = preferences;
        this.encryptUtil = encryptUtil;
    }

    /**
     * Each call makes a new wrapper with its own listener map, so a listener must be unregistered
     * on the same returned object that registered it.
     */
    public static SharedPreferences get(Context context, String name, int mode) {
        return new SecureSharedPreferences(context.getSharedPreferences(name, mode), EncryptUtil.getInstance(context));
    }

    /**
     * Null stays null, so putString(key, null) reaches the file as null and removes the entry, as
     * it does on a plain file.
     */
    private String encrypt(String text) {
        return text == null ? null : encryptUtil.encrypt(text);
    }

    /**
     * Null stays null, so a missing entry, or a null key in a change callback, needs no special
     * case.
     */
    private String decrypt(String text) {
        return text == null ? null : encryptUtil.decrypt(text);
    }

    /**
     * Decrypted keys, each with its decrypted String or String set. Entries that do not decrypt
     * are left out.
     */
    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = decrypt(entry.getKey());
            Object value = entry.getValue();
            if (key == null) {
                continue;
            }
            // Values of any other type, such as an Integer written to the file directly, are
            // passed on unchanged.
            if (value instanceof String) {
                value = decrypt((String) value);
            } else if (value instanceof Set) {
                Set<String> set = new HashSet<>();
                for (Object item : (Set<?>) value) {
                    set.add(decrypt((String) item));
                }
                value = set;
            }
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // Asks the file with a null default, so defValue is returned as it is and is never
        // decrypted; a stored value that decrypts to null also yields defValue.
        String value = decrypt(preferences.getString(encrypt(key), null));
        return value != null ? value : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> values = preferences.getStringSet(encrypt(key), null);
        if (values == null) {
            return defValues;
        }
        // Copies into a new set, so the caller can change the result without touching the file's
        // own set.
        Set<String> result = new HashSet<>();
        for (String value : values) {
            result.add(decrypt(value));
        }
        return result;
    }

    /**
     * A stored value that is not a number throws NumberFormatException, as a plain file throws
     * ClassCastException for a value of another type.
     */
    @Override
    public int getInt(String key, int defValue) {
        // Reads the text form; a value stored by putLong("n", 5000000000L) is "5000000000", which
        // is out of int range, so parseInt throws.
        String value = getString(key, null);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        String value = getString(key, null);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = getString(key, null);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // Boolean.parseBoolean never throws: any text other than "true" (in any case) gives false,
        // so a stored "1" reads as false.
        String value = getString(key, null);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String key) {
        // Finds only entries whose stored key equals encrypt(key).
        return preferences.contains(encrypt(key));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(preferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        OnSharedPreferenceChangeListener wrapper = new OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @Nullable String key) {
                // The listener gets this wrapper rather than the underlying file, together with
                // the decrypted key, so it can read the changed value using the plain key.
                listener.onSharedPreferenceChanged(SecureSharedPreferences.this, decrypt(key));
            }
        };
        listeners.put(listener, wrapper);
        preferences.registerOnSharedPreferenceChangeListener(wrapper);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // A listener that was never registered here finds no wrapper, and nothing is unregistered.
        OnSharedPreferenceChangeListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(wrapper);
        }
    }

    /**
     * Encrypts each key and value before handing it to the file's own editor.
     */
    private class SecureEditor implements Editor {

        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            editor.putString(encrypt(key), encrypt(value));
            // Returns the wrapper rather than the file's editor, so chained calls stay encrypted.
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            // A null set stays null, so the file removes the key; otherwise each element is
            // encrypted into a new set.
            Set<String> encrypted = null;
            if (values != null) {
                encrypted = new HashSet<>();
                for (String value : values) {
                    encrypted.add(encrypt(value));
                }
            }
            editor.putStringSet(encrypt(key), encrypted);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            // Stored as text, so 42 becomes "42"; putString returns this wrapper, so chaining
            // behaves the same.
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String key, float value) {
            // String.valueOf(1.5f) is "1.5", which Float.parseFloat reads back exactly.
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor remove(String key) {
            editor.remove(encrypt(key));
            return this;
        }

        @Override
        public Editor clear() {
            // Clears every entry of the file, including any not written through this wrapper,
            // since no key needs encrypting.
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
