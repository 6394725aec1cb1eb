/*
 * Declares fingerprint-login operations: support and enablement checks, storing, clearing and
 * comparing saved credentials, and a separate temporary details slot. The getters are nullable, so
 * callers must handle the case where no details are held.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails

interface BiometricsUseCase {
    fun supported(): Boolean
    fun disableFingerprintAuth()
    fun fingerPrintLoginPermanentlyDisabled(): Boolean
    fun enabledFingerprintAuth()
    fun canLoginWithFingerprint(): Boolean
    fun fetchLoginDetails(): BiometricLoginDetails?
    fun canPromptToSaveFingerprintLogin(): Boolean
    fun updateDetails(
            username: String,
            password: String
    )
    fun clearCurrentDetails()
    fun fingerPrintDetailsDifferent(username: String?, password: String?): Boolean
    fun currentUsername(): String?
    fun getTemporaryDetails(): BiometricLoginDetails?
    fun setTemporaryDetails(temporaryDetails: BiometricLoginDetails?)
}
