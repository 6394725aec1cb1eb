/*
 * Closed set of outcomes a biometric sign-in stream emits to its subscribers.
 */
package app.mad.libs.mageclient.shared.biometrics

sealed class BiometricAuthResult {
    object Success: BiometricAuthResult()
    object Fail: BiometricAuthResult()
    object Cancel: BiometricAuthResult()
}
