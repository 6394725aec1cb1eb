/*
 * Implements SettingsProvider over the app's default SharedPreferences, using each SettingsKey's
 * toString() as the preference key. Getters read directly from the preferences, and setters write
 * through an editor with apply(), which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package app.mad.libs.mageplatform.repositories.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferencesProvider @Inject constructor(context: Context) : SettingsProvider {

    private val sharedPrefs: SharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(context)

    override fun contains(key: SettingsKey): Boolean {
        return sharedPrefs.contains(key.toString())
    }

    override fun clear(key: SettingsKey) {
        // Checking first means no editor is opened when the key is already absent.
        if (sharedPrefs.contains(key.toString())) {
            sharedPrefs
                    .edit()
                    .remove(key.toString())
                    .apply()
        }
    }

    override fun getString(key: SettingsKey): String? {
        val savedString = sharedPrefs.getString(key.toString(), "")
        // A stored empty or whitespace-only string reads back as null, the same result as a
        // missing key.
        return if (savedString.isNullOrBlank()) null else savedString
    }

    override fun setString(key: SettingsKey, value: String) {
        val editor = sharedPrefs.edit()
        editor.putString(key.toString(), value)
        editor.apply()
    }

    override fun getBoolean(key: SettingsKey): Boolean? =
            if (sharedPrefs.contains(key.toString())) {
                sharedPrefs.getBoolean(key.toString(), false)
            } else {
                null
            }

    override fun setBoolean(key: SettingsKey, value: Boolean) {
        val editor = sharedPrefs.edit()
        editor.putBoolean(key.toString(), value)
        editor.apply()
    }

    /**
     * A missing key returns the default 0, not null, so a stored 0 and a missing key give the same
     * result.
     */
    override fun getInt(key: SettingsKey): Int? = sharedPrefs.getInt(key.toString(), 0)

    override fun setInt(key: SettingsKey, value: Int) {
        val editor = sharedPrefs.edit()
        editor.putInt(key.toString(), value)
        editor.apply()
    }
}
