/*
 * Static accessors for a single private SharedPreferences file named "prefs". Objects and lists
 * are stored as Gson JSON strings, and primitives are stored natively. Every write uses commit, so
 * it completes on the calling thread before the method returns. With a null Context the writers do
 * nothing and the readers return null or false instead of the caller's default; getListOrEmpty is
 * the exception and turns that null into an empty list.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PrefsStore {
    private static final String PREFS = "prefs";

    /**
     * A null value is ignored rather than removing the key, so any earlier JSON stays stored.
     */
    public static <T> void putObject(Context context, String key, T t) {
        if (context == null || t == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, new Gson().toJson(t));
        editor.commit();
    }

    /**
     * A missing key and a stored empty string both give null; otherwise the JSON is parsed into
     * tClass.
     */
    public static <T> T getObject(Context context, String key, Class<T> tClass) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        String json = prefs.getString(key, "");
        if (json.equals("")) {
            return null;
        } else {
            return new Gson().fromJson(json, tClass);
        }
    }

    /**
     * When nothing is stored, the default is returned as a fresh copy made by a JSON round trip.
     * Callers can change the result without altering the shared default instance, but the copy
     * holds only what Gson writes out.
     */
    public static <T> T getObjectOrDefault(Context context, String key, Class<T> tClass, T defaultValue) {
        T value = getObject(context, key, tClass);

        if (value != null) {
            return value;
        }

        if (defaultValue == null) {
            return null;
        }

        Gson gson = new Gson();

        return gson.fromJson(gson.toJson(defaultValue, tClass), tClass);
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        if (context == null || list == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, new Gson().toJson(list));
        editor.commit();
    }

    /**
     * A missing key gives a new empty list; null comes back only for a null Context.
     */
    public static <T> List<T> getList(Context context, String key) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        String json = prefs.getString(key, "");
        if (json.equals("")) {
            return new ArrayList<>();
        } else {
            return new Gson().fromJson(json, new TypeToken<ArrayList<T>>() {
            }.getType());
        }
    }

    public static <T> List<T> getListOrEmpty(Context context, String key) {
        List<T> list = getList(context, key);

        return list == null ? new ArrayList<>() : list;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putTrue(Context context, String key) {
        putBoolean(context, key, true);
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }


    /**
     * With a null Context this returns null, not defaultStr.
     */
    public static String getString(Context context, String key, String defaultStr) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        return prefs.getString(key, defaultStr);
    }

    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Boxed so that a null Context can be reported as null; callers that unbox to int must handle
     * that case.
     */
    public static Integer getInt(Context context, String key, int defValue) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Boxed for the same null-context case as getInt.
     */
    public static Long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return null;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        return prefs.getLong(key, defValue);

    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
