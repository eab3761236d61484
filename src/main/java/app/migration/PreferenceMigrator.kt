/*
 * Copies plain preferences into an encrypted store once, then reads values back by key. Writes go
 * through EncryptedEditor from openEditor; reads decrypt each stored key in turn until one equals
 * the requested key.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences

class PreferenceMigrator(oldPreferences: SharedPreferences, private val encryptedPreferences: SharedPreferences, private val context: Context) {


    init {
        // One-time copy of the plain preferences into the encrypted store
        if (!oldPreferences.getBoolean("isMigrated", false)) {
            // Only Int, String and Boolean values are copied; values of other types are dropped
            // when the old store is cleared.
            for (entry in oldPreferences.all.entries) {
                if (entry.value is Int) with(openEditor()) {
                    putInt(entry.value as Int, entry.key)
                    apply()
                }
                if (entry.value is String) with(openEditor()) {
                    putString(entry.key, entry.value as String)
                    apply()
                }
                if (entry.value is Boolean) with(openEditor()) {
                    putBoolean(
                        entry.key,
                        entry.value as Boolean
                    )
                    apply()
                }
            }
            // Clearing is applied first, so the flag written after it survives and skips the copy
            // next time.
            val editor = oldPreferences.edit()
            editor.clear().apply()
            editor.putBoolean("isMigrated", true).apply()
        }
    }

    // Stored keys are encrypted, so each one is decrypted before it is compared
    fun hasFillAnketCounter() = encryptedPreferences.all.entries.find { entry ->
        AesCrypto.decrypt(context, entry.key) == "FILL_ANKET_COUNTER"
    } != null

    /**
     * Returns false when no key matches; a matching value that is not a Boolean makes the cast
     * throw.
     */
    fun getBoolean(key: String?): Boolean {
        encryptedPreferences.all.entries.forEach { entry ->
            if (AesCrypto.decrypt(context, entry.key) == key) {
                return entry.value as Boolean
            }
        }
        return false
    }
    fun openEditor() = EncryptedEditor(encryptedPreferences.edit(), this, context)

    /**
     * Returns the stored, still encrypted key, or null.
     */
    fun findKey(ctx: Context, key: String): String? {
        return encryptedPreferences.all.entries.find { entry ->
            AesCrypto.decrypt(context, entry.key) == key
        }?.key
    }

    /**
     * Returns 0 when no key matches.
     */
    fun getInt(key: String): Int {
        encryptedPreferences.all.entries.forEach { entry ->
            if (AesCrypto.decrypt(context, entry.key) == key) {
                return entry.value as Int
            }
        }
        return 0
    }

    fun getString(key: String?, defaultValue: String?): String? {
        encryptedPreferences.all.entries.forEach { entry ->
            if (AesCrypto.decrypt(context, entry.key) == key)
                // Values are stored encrypted too, so the match is decrypted before it is
                // returned.
                return AesCrypto.decrypt(context, entry.value as String)
        }
        return defaultValue
    }

    companion object

}
