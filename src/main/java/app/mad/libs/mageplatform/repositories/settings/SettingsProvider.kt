/*
 * Typed key-value store contract that LocalSettingsProvider builds on, with nullable getters and a
 * per-key clear.
 */
package app.mad.libs.mageplatform.repositories.settings

interface SettingsProvider {
    fun setString(key: SettingsKey, value: String)
    fun getString(key: SettingsKey): String?
    fun setBoolean(key: SettingsKey, value: Boolean)
    fun getBoolean(key: SettingsKey): Boolean?
    fun setInt(key: SettingsKey, value: Int)
    fun getInt(key: SettingsKey): Int?
    fun contains(key: SettingsKey): Boolean
    fun clear(key: SettingsKey)
}
