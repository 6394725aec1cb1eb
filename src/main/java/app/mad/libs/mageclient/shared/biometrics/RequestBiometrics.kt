/*
 * Wraps the androidx BiometricPrompt in an RxJava Observable so a caller can wait for one
 * biometric sign-in as a stream. Each subscription builds a new prompt for the given activity,
 * with the username from Data in the subtitle, and starts authentication. The first terminal
 * callback emits a single result and then completes the stream.
 */
package app.mad.libs.mageclient.shared.biometrics

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

object RequestBiometrics {
    data class Data(
        val username: String
    )

    fun showPrompt(data: Data, activity: FragmentActivity): Observable<BiometricAuthResult> = Observable.create<BiometricAuthResult> { emitter ->
            val executor = ContextCompat.getMainExecutor(activity)
            val prompt = BiometricPrompt(activity, executor, object: BiometricPrompt.AuthenticationCallback() {
                // Any terminal error is reported as Fail, including a press of the negative Cancel
                // button, which BiometricPrompt delivers through this callback.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    emitter.onNext(BiometricAuthResult.Fail)
                    emitter.onComplete()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    emitter.onNext(BiometricAuthResult.Success)
                    emitter.onComplete()
                }

                // An unrecognised finger leaves the prompt up for another try, so the stream stays open.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })

            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for Example Shop")
                .setSubtitle("Sign in as " + data.username)
                .setNegativeButtonText("Cancel")
                .build()

            /**
             * This only shows the prompt; the results are emitted later, from the callbacks above.
             */
            prompt.authenticate(info)
    }

}
