package app.mad.libs.domain.entities.biometrics

/**
 * The sign-in details kept for fingerprint login.
 */
data class BiometricLoginDetails(
    val username: String,
    val password: String
)
