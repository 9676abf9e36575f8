/*
 * Stores and reads typed settings in one private SharedPreferences file named by FILE_NAME. put
 * picks the editor method from the value's runtime type, and get picks the reader from the default
 * value's type, so a key must be read with a default of the type it was stored with.
 */
package com.mivafen.HousekeepingFramework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings (token, login name, ...) kept in the app's SharedPreferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_config";

    private static final SPUtils sInstance = new SPUtils();

    public static SPUtils getInstance() {
        return sInstance;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key by its type: Integer, Long, Float, Boolean; anything else as its
     * text.
     */
    public static void put(String key, Object value) {
        // Each call opens the same file through the application context, so separate put calls
        // share one store.
        SharedPreferences.Editor editor = sp(UIUtils.getContext()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value goes here and is written as putString(key, null), which
            // SharedPreferences treats as removing the key. A Double or any other type is stored
            // as its toString text, e.g. 1.5 becomes "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after put sees the new value.
        editor.apply();
    }

    /**
     * Reads key as the type of defaultValue; defaultValue when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp(UIUtils.getContext());
        Object value;
        // Example: get("count", 0) calls getInt. If "count" was stored as a String,
        // SharedPreferences throws ClassCastException rather than returning the default.
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            // A null default reads as getString(key, null), so an absent key gives null.
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        // The cast is unchecked: a default of a type other than the four boxed ones or String
        // still gets a String back, and the mismatch fails only where the caller uses the result.
        return (T) value;
    }

    public static void clear(Context context) {
        // Removes every key in the file, not only those written through put.
        sp(context).edit().clear().apply();
    }
}
