/*
 * Closed set of answers to the dialog that offers to save biometric sign-in.
 */
package app.mad.libs.mageclient.shared.biometrics

sealed class BiometricSaveResult {
    object Save: BiometricSaveResult()
    object Never: BiometricSaveResult()
    object Skip: BiometricSaveResult()
}
