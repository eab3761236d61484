/*
 * Stores string, int and boolean values under string keys. Each getter takes a fallback value,
 * which SharedPreferencesStorage returns when the key is absent.
 */
package com.obsalio;

/**
 * Key-value storage for the SDK's state.
 */
interface StorageInterface {

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void remove(String key);
}
