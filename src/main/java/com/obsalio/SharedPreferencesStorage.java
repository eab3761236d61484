/*
 * Implements StorageInterface by forwarding each call to one SharedPreferences instance that the
 * constructor opens. Reads return the stored value or the given default. Each write and removal
 * opens its own editor and commits it with apply().
 */
package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the SDK's state in the app's private shared preferences file "obsalio".
 */
class SharedPreferencesStorage implements StorageInterface {

    private final SharedPreferences preferences;

    SharedPreferencesStorage(Context context) {
        this.preferences = context.getSharedPreferences("obsalio", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following get sees the new value before it reaches disk.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
