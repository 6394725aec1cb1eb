/*
 * Names every entry the settings store uses, with each object or class carrying its literal key
 * string. toString returns that string, so a key can be used wherever text is expected.
 */
package app.mad.libs.mageplatform.repositories.settings

import app.mad.libs.domain.entities.division.Division

sealed class SettingsKey(val value: String) {
    override fun toString() = value

    object EXPIRY : SettingsKey("KEY_EXPIRY")
    object CUSTOMER : SettingsKey("KEY_CUSTOMER")
    object TOKEN : SettingsKey("KEY_TOKEN")
    /**
     * Built on each call from the Division's string form, so divisions with the same string form
     * share one stored entry.
     */
    class GUEST_CART(division: Division) : SettingsKey("KEY_GUEST_CART_FOR$division")
    object PUSH_USER_TOKEN : SettingsKey("PUSH_USER_TOKEN")
    class RECENT_SEARCHES(division: Division) : SettingsKey("KEY_RECENT_SEARCHES_$division")

    // LOGIN
    object AUTH_TYPE : SettingsKey("KEY_AUTH_TYPE")
    object USERNAME : SettingsKey("KEY_USERNAME")
    object PASSWORD : SettingsKey("KEY_PASSWORD")
    object SOCIAL_TOKEN : SettingsKey("KEY_SOCIAL_TOKEN")
    object SOCIAL_AUTH_CODE : SettingsKey("KEY_SOCIAL_AUTH_CODE")

    // FINGERPRINT
    object FINGERPRINT_USERNAME_KEY : SettingsKey("FINGERPRINT_USERNAME_KEY")
    object FINGERPRINT_PASSWORD_KEY : SettingsKey("FINGERPRINT_PASSWORD_KEY")
    object FINGERPRINT_SCANNING_ENABLED : SettingsKey("FINGERPRINT_SCANNING_ENABLED")
}
