/*
 * Reads and writes single values in the private shared-preferences file "settings". It picks the
 * typed getter or setter from the runtime type of the value passed.
 */
package app.services

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key/value settings kept in the app's shared preferences.
 */
class SettingsStore(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        else -> preferences.getString(key, default as String?)
    } as T

    fun <T> save(value: T, key: String) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply updates the in-memory values at once and writes to disk in the background, so save
        // never waits on I/O.
        editor.apply()
    }
}
