/*
 * Passes biometric login calls straight through to BiometricService and returns its results
 * unchanged. The only state is temporaryDetails, a set of login details held in memory by this
 * instance and read back with getTemporaryDetails. It is never forwarded to the service.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.domain.usecases.BiometricsUseCase
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService
import javax.inject.Inject

class BiometricUseCase @Inject constructor(val biometricService: BiometricService) : BiometricsUseCase {

    /**
     * Starts null and changes only through setTemporaryDetails, which also accepts null to clear
     * it.
     */
    private var temporaryDetails: BiometricLoginDetails? = null

    override fun fetchLoginDetails(): BiometricLoginDetails? = biometricService.fetchLoginDetails()

    override fun supported(): Boolean = biometricService.supported()

    override fun canLoginWithFingerprint() = biometricService.canLoginWithFingerprint()

    override fun enabledFingerprintAuth() = biometricService.enabledFingerprintAuth()

    override fun disableFingerprintAuth() = biometricService.disableFingerprintAuth()

    override fun canPromptToSaveFingerprintLogin(): Boolean = biometricService.canPromptToSaveFingerprintLogin()

    override fun getTemporaryDetails(): BiometricLoginDetails? = temporaryDetails

    override fun setTemporaryDetails(temporaryDetails: BiometricLoginDetails?) {
        this.temporaryDetails = temporaryDetails
    }

    /**
     * Saved credentials are replaced through the service, not stored in temporaryDetails.
     */
    override fun updateDetails(username: String, password: String) = biometricService.updateSavedDetails(username, password)

    override fun fingerPrintDetailsDifferent(username: String?, password: String?): Boolean = biometricService
        .fingerPrintDetailsDifferent(username, password)

    override fun fingerPrintLoginPermanentlyDisabled(): Boolean = biometricService.fingerPrintLoginPermanentlyDisabled()

    override fun currentUsername(): String? = biometricService.currentUsername()

    override fun clearCurrentDetails() = biometricService.clearCurrentDetails()
}
