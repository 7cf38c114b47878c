package com.sohu.focus.live.kernel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Objects kept in SharedPreferences as JSON.
 */
public class PrefsJsonUtils {

    private static final Gson GSON = new Gson();

    static final String KEY_UPGRADE_RECORD = "preference_upgrade_record";

    /**
     * Null when nothing is stored under the key or the stored text doesn't parse.
     */
    public static <T> T getObject(SharedPreferences prefs, String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void putObject(SharedPreferences prefs, String key, Object value) {
        prefs.edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * When the upgrade prompt was last shown, in milliseconds as text; empty when never.
     */
    public static String getUpgradeRecord(Context context) {
        return PreferenceHelper.getInstance().getString(KEY_UPGRADE_RECORD, "");
    }
}
