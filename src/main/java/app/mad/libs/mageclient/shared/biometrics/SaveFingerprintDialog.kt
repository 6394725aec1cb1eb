/*
 * A modal dialog asks whether to save biometric sign-in and reports the choice as a
 * BiometricSaveResult on the onComplete subject. Each button emits Save, Skip or Never and then
 * dismisses the dialog. The resultEmitted flag stops the dismiss listener from adding a second
 * result. Cancelling the dialog emits Skip through the cancel listener, and cancel() sets the flag
 * so the dismissal that follows emits nothing more.
 */
package app.mad.libs.mageclient.shared.biometrics

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.subjects.PublishSubject

/**
 * The dialog is cancelable, and the cancel listener passed to Dialog emits Skip each time it is
 * cancelled.
 */
class SaveFingerprintDialog constructor(context: Context,
                                        private val onComplete: PublishSubject<BiometricSaveResult> = PublishSubject.create()
) : Dialog(context, true, DialogInterface.OnCancelListener { _ -> onComplete.onNext(BiometricSaveResult.Skip) }) {

    // Must be set before dismiss runs, or the dismiss listener emits an extra Skip.
    private var resultEmitted = false

    // A dismissal emits Skip only when no result has been emitted yet.
    init {
        setOnDismissListener {
            if (!resultEmitted) onComplete.onNext(BiometricSaveResult.Skip)
        }
    }

    // The flag is raised before super.cancel(), which runs the Skip-emitting cancel listener and
    // then dismisses the dialog. Without the flag, that dismissal would emit a second Skip.
    override fun cancel() {
        resultEmitted = true
        super.cancel()
    }

    val yesButton by bindView<Button>(R.id.dialog_positive_button)
    val noButton by bindView<Button>(R.id.dialog_negative_button)
    val neverButton by bindView<Button>(R.id.dialog_never_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.save_fingerprint_dialog)

        // The button's result is emitted before dismiss, so the dismissal emits nothing more.
        yesButton.setOnClickListener {
            resultEmitted = true
            onComplete.onNext(BiometricSaveResult.Save)
            dismiss()
        }

        // No gives the same result, Skip, as closing the dialog without choosing.
        noButton.setOnClickListener {
            resultEmitted = true
            onComplete.onNext(BiometricSaveResult.Skip)
            dismiss()
        }

        neverButton.setOnClickListener {
            resultEmitted = true
            onComplete.onNext(BiometricSaveResult.Never)
            dismiss()
        }
    }

}
