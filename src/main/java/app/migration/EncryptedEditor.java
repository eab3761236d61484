/*
 * Wraps a preferences editor so that each write goes under the encrypted form of its key, with
 * keys resolved through the migrator first. Changes reach storage only on commit or apply.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes into the encrypted preferences of a PreferenceMigrator. Keys are stored encrypted, and a
 * key that is already stored keeps its encrypted name, so the new value replaces the old one.
 * String values are encrypted as well; int and boolean values are stored as they are, which is
 * how PreferenceMigrator reads them back. putInt takes the value first and the key second.
 */
public final class EncryptedEditor {
    private final SharedPreferences.Editor editor;
    private final PreferenceMigrator migrator;
    private final Context context;

    public EncryptedEditor(SharedPreferences.Editor editor, PreferenceMigrator migrator, Context context) {
        this.editor = editor;
        this.migrator = migrator;
        this.context = context;
    }

    private String storedKey(String key) {
        // A null from findKey means the key was never stored; only then is a fresh encrypted name
        // made.
        String storedKey = migrator.findKey(context, key);
        return storedKey != null ? storedKey : AesCrypto.encrypt(context, key);
    }

    public EncryptedEditor putString(String key, String value) {
        // A null value is passed through without encryption, and a null string makes a preferences
        // editor remove the entry.
        editor.putString(storedKey(key), value == null ? null : AesCrypto.encrypt(context, value));
        return this;
    }

    public EncryptedEditor putInt(int value, String key) {
        editor.putInt(storedKey(key), value);
        return this;
    }

    public EncryptedEditor putBoolean(String key, boolean value) {
        editor.putBoolean(storedKey(key), value);
        return this;
    }

    public EncryptedEditor clear() {
        editor.clear();
        return this;
    }

    /**
     * commit writes synchronously and reports success; apply returns at once and writes in the
     * background.
     */
    public boolean commit() {
        return editor.commit();
    }

    public void apply() {
        editor.apply();
    }
}
