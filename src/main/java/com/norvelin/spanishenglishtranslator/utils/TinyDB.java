/*
 * Thin typed wrapper over one private SharedPreferences file. Getters other than getString take a
 * caller-given default, and each put opens an editor, writes one value and applies it.
 */
package com.norvelin.spanishenglishtranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in its default SharedPreferences.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // The file name is the package name plus _preferences, for example
        // com.norvelin.spanishenglishtranslator_preferences, so TinyDB objects built from any
        // Context of this app share the same data.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value is visible at once to later
        // reads through this or any other TinyDB.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
