/*
 * Keeps app settings in one private SharedPreferences file, reached through a single instance that
 * is built on first use. Every put goes through apply, so a later get sees the new value at once
 * while the disk write runs in the background. Objects go to PrefsJsonUtils, which stores them as
 * JSON text under the key, so getObject and getString read the same slot. getInstance needs
 * KernelApplication to supply its application context before the first call.
 */
package com.sohu.focus.live.kernel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sohu.focus.live.kernal.KernelApplication;

/**
 * The app's settings store (one SharedPreferences file); objects are kept as JSON.
 */
public class PreferenceHelper {

    /**
     * Name of the backing file; changing it points every key at a new, empty store.
     */
    private static final String PREFS_NAME = "focus_live_preference";

    /**
     * Set by the first getInstance call and kept for the life of the process.
     */
    private static PreferenceHelper instance;

    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot build two instances over
     * the same file.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(KernelApplication.getApplicationContext());
        }
        return instance;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * A key that is absent reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Null when the key is absent or its text does not parse into clazz.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return PrefsJsonUtils.getObject(prefs, key, clazz);
    }

    public void putObject(String key, Object value) {
        PrefsJsonUtils.putObject(prefs, key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
