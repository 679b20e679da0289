/*
 * Wraps one named SharedPreferences file. Objects are turned into JSON with a plain Gson and
 * staged on a single editor, and they are written only when commit is called.
 */
package com.prinebex.fiaf.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON strings in a SharedPreferences file.
 */
public class ComplexPref {

    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;
    /**
     * Created once per instance, so puts collect here until commit; dropping the instance first
     * loses them.
     */
    private final SharedPreferences.Editor editor;

    private ComplexPref(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public static ComplexPref getComplexPreferences(Context context, String name, int mode) {
        return new ComplexPref(context, name, mode);
    }

    public void putObject(String key, Object object) {
        editor.putString(key, GSON.toJson(object));
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    public void commit() {
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        return GSON.fromJson(preferences.getString(key, null), type);
    }
}
