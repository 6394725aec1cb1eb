/*
 * Shows the save-fingerprint dialog, which reports the user's choice on the caller's subject.
 */
package app.mad.libs.mageclient.shared.biometrics

import android.content.Context
import io.reactivex.subjects.PublishSubject

object SaveBiometricsDialog {

    /**
     * Subscribe before calling, because a PublishSubject does not replay results emitted earlier.
     */
    fun showDialog(context: Context, subject: PublishSubject<BiometricSaveResult>) {
        val dialog = SaveFingerprintDialog(context, subject)
        dialog.show()
    }

}
