/*
 * Declares the fingerprint login contract. Its companion holds static helpers that read and write
 * saved credentials through the settings repository's biometrics fields. The shown implementation
 * delegates saving and reading of credentials to these helpers.
 */
package app.mad.libs.mageplatform.repositories.customer.fingerprint

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

interface BiometricService {
    fun fingerPrintDetailsDifferent(username: String?, password: String?): Boolean
    fun fetchLoginDetails(): BiometricLoginDetails?
    fun updateSavedDetails(username: String, password: String)
    fun canLoginWithFingerprint(): Boolean
    fun enabledFingerprintAuth()
    fun disableFingerprintAuth()
    fun canPromptToSaveFingerprintLogin(): Boolean
    fun currentUsername(): String?
    fun clearCurrentDetails()
    fun fingerPrintLoginPermanentlyDisabled(): Boolean
    fun supported(): Boolean

    companion object {
        fun saveLoginDetails(
            secureSettingsService: SettingsRepository,
            username: String,
            password: String,
        ) {
            // Saving credentials also marks biometrics as enabled in settings.
            secureSettingsService.biometrics = BiometricLoginDetails(username = username, password = password)
            secureSettingsService.biometricsEnabled = true
        }

        fun clearSavedPassword(secureSettingsService: SettingsRepository) {
            secureSettingsService.biometrics = null
            // Resets the setting to null, the undecided state, so prompting to save is allowed
            // again.
            secureSettingsService.biometricsEnabled = null
        }

        fun hasSavedLoginDetails(secureSettingsService: SettingsRepository): Boolean {
            return secureSettingsService.biometrics != null
        }

        fun savedDetails(secureSettingsService: SettingsRepository): BiometricLoginDetails? {
            return secureSettingsService.biometrics
        }
    }
}
