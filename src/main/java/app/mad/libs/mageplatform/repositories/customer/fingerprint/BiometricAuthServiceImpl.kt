/*
 * Decides whether fingerprint login is offered, and stores the credentials it uses in the settings
 * repository. A cached enabled flag starts from the stored setting, and the enable and disable
 * methods update the flag and the setting together. Device support is checked once, when the
 * object is built. The stored setting has three states: null, true and false. The prompt check and
 * the permanently-disabled check treat null differently from false.
 */
package app.mad.libs.mageplatform.repositories.customer.fingerprint

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

class BiometricAuthServiceImpl(
    context: Context,
    val settingsRepository: SettingsRepository,
) : BiometricService {

    /**
     * A null setting counts as off, so login needs an explicit enable or a credential save first.
     */
    private var enabled: Boolean = settingsRepository.biometricsEnabled ?: false
    private val biometricManager =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            BiometricManager.from(context)
        } else {
            null
        }
    /**
     * Computed once: weak biometrics or a device credential both count, and without fingerprint
     * hardware this is false.
     */
    private val supported: Boolean =
        biometricManager?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS

    override fun fingerPrintDetailsDifferent(username: String?, password: String?): Boolean {
        val details = fetchSavedCredentials()
        // True when nothing is saved, so a first login always counts as different.
        return details == null || details.username != username || details.password != password
    }

    override fun fetchLoginDetails(): BiometricLoginDetails? {
        return fetchSavedCredentials()
    }

    fun fetchSavedCredentials(): BiometricLoginDetails? {
        return BiometricService.savedDetails(settingsRepository)
    }

    override fun updateSavedDetails(username: String, password: String) {
        BiometricService.saveLoginDetails(settingsRepository, username, password)
        enabled = true
    }

    override fun canLoginWithFingerprint() = supported && enabled &&
            BiometricService.hasSavedLoginDetails(settingsRepository)

    override fun enabledFingerprintAuth() {
        enabled = true
        settingsRepository.biometricsEnabled = true
    }

    override fun disableFingerprintAuth() {
        enabled = false
        settingsRepository.biometricsEnabled = false
    }

    /**
     * A null setting still allows prompting; only an explicit false stops it.
     */
    override fun canPromptToSaveFingerprintLogin() =
        (settingsRepository.biometricsEnabled == null || settingsRepository.biometricsEnabled == true) && supported

    override fun currentUsername() = settingsRepository.biometrics?.username

    override fun clearCurrentDetails() {
        // Leaves the enabled setting and the cached flag unchanged.
        settingsRepository.biometrics = null
    }

    /**
     * Only an explicit false counts; null gives false.
     */
    override fun fingerPrintLoginPermanentlyDisabled(): Boolean =
        settingsRepository.biometricsEnabled?.not() ?: false

    override fun supported() = supported
}
