package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed key-value store of the signed-in user's data (token, phone, flags) in SharedPreferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        // A new editor is opened and applied on each call.
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but readers in this process see the new value at
        // once.
        editor.apply();
    }

    /**
     * Returns the stored value in the type of defaultValue, or defaultValue when the key is missing.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // Checked first so that a missing key returns defaultValue itself, even when it is null.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The branch follows defaultValue's type, so that type must match the one the value was
        // stored with.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default reads the key as a String.
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * Removes every stored value, as on logout.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
