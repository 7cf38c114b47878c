/*
 * Reads and writes single values in the private preferences file "sh_analysis_date". The typed
 * getter or setter is chosen from the runtime class of the value passed in. Only String, Integer,
 * Boolean, Float and Long are handled.
 */
package analysis.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefUtils {

    /**
     * The default decides the read type, so it must not be null. Example: getParam2(ctx, "count",
     * 0) reads an int and returns 0 when the key is absent. A null context, an empty name or an
     * unsupported default type returns null. Stored data of another type under the same key makes
     * the typed getter throw ClassCastException.
     */
    public static Object getParam2(Context context, String name, Object defaultObject) {
        Object object = null;
        if (context == null) {
            Logger.error("SharedPreferUtils  getParam()    context==null");
            return null;
        }

        if(TextUtils.isEmpty(name)){
            Logger.error("SharedPreferUtils  getParam()    TextUtils.isEmpty(key)=true");
            return null;
        }

        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences("sh_analysis_date", Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            object = settings.getString(name, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            object = settings.getInt(name, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            object = settings.getBoolean(name, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            object = settings.getFloat(name, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            object = settings.getLong(name, (Long) defaultObject);
        }


        return object;
    }

    /**
     * Writes one value. A null context or an empty name writes nothing, and object must not be
     * null.
     */
    public static void putParam2(Context context, String name, Object object) {
        if (context == null) {
            Logger.error("SharedPreferUtils  putParam()    context==null");
            return;
        }

        if(TextUtils.isEmpty(name)){
            Logger.error("SharedPreferUtils  putParam()    TextUtils.isEmpty(key)=true");
            return;
        }
        String type = object.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences("sh_analysis_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if ("String".equals(type)) {
            editor.putString(name, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(name, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(name, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(name, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(name, (Long) object);
        }

        // apply updates the in-memory copy at once and writes to disk in the background, so no
        // success result is reported. For an unsupported type the editor is applied with no
        // changes.
        editor.apply();
    }


}
