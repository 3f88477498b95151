/*
 * Static helpers over one private SharedPreferences file named by PREF_NAME, with a setter and
 * getter for each primitive type and for String, plus a Gson parser that turns a JSON array string
 * into a list of Model. Every setter opens a fresh editor through getEditor and commits it at
 * once, so the value is on disk by the time the call returns.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LocalData {
    /**
     * The constants below are preference key names; only PREF_NAME and MODE are read by the
     * helpers in this class.
     */
    public static final String PREF_NAME = "PREF_PROFILE";
    public static final String volume = "ring";
    public static final int MODE = Context.MODE_PRIVATE;
    public static final String date = "date";
    public static final String daily = "daily";
    public static final String msg = "msg";
    public static final String vdo = "vdo";
    public static final String favmsg = "favmsg";
    public static final String favimgmsglist = "favimgmsglist";
    public static final String favimglist = "favimglist";


    public static void setBoolean(
            Context c, String key, boolean value) {
        // commit writes synchronously and blocks the calling thread; its boolean success result is
        // dropped.
        getEditor(c).putBoolean(key, value).commit();
    }

    public static boolean getBoolean(
            Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setInteger(
            Context c, String key, int value) {
        getEditor(c).putInt(key, value).commit();
    }

    public static int getInteger(
            Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setString(
            Context c, String key, String value) {
        getEditor(c).putString(key, value).commit();
    }


    public static String getString(
            Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static String getJsonobject(
            Context context, String key, String defValue) {
        // Identical to getString: the stored JSON text is returned unparsed, and getvdo is what
        // turns it into objects.
        return getPreferences(context).getString(key, defValue);
    }


    public static void setFloat(
            Context c, String key, float value) {
        getEditor(c).putFloat(key, value).commit();
    }

    public static float getFloat(
            Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void setLong(
            Context c, String key, long value) {
        getEditor(c).putLong(key, value).commit();
    }

    public static long getLong(
            Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static SharedPreferences getPreferences(
            Context context) {
        // The file is opened by name each call; MODE_PRIVATE keeps it readable only by this app.
        return context.getSharedPreferences(PREF_NAME,
                MODE);
    }

    public static SharedPreferences.Editor getEditor(
            Context c) {
        return getPreferences(c).edit();
    }

    public static void clearlogin(
            Context c) {
        // Removes every key in PREF_PROFILE, not only login values.
        getPreferences(c).edit().clear().commit();
    }

    /**
     * Unlike the other helpers, this is an instance method, so a LocalData object is needed to
     * call it.
     */
    public ArrayList<Model> getvdo(String value) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Model>, which Gson
        // needs to build Model items.
        Type listType = new TypeToken<ArrayList<Model>>() {
        }.getType();
        ArrayList<Model> posts = new Gson().fromJson(value, listType);
        // Gson returns null for null or empty input, which becomes an empty list here; malformed
        // JSON makes Gson throw JsonSyntaxException.
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }


}
