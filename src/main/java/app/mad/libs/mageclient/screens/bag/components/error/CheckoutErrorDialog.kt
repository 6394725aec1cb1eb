/*
 * Shows one OK-only error dialog at a time and reports the user's OK or cancel through a Single. A
 * flag shared by all callers blocks another dialog until the current one is dismissed; a blocked
 * call logs the message and returns null.
 */
package app.mad.libs.mageclient.screens.bag.components.error

import android.content.Context

import app.mad.libs.mageclient.shared.dialog.StyledDialog

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

object CheckoutErrorDialog {
    private var isShowing: Boolean = false

    fun show(context: Context, message: String): Single<Unit>? {
        if (isShowing) {
            Timber.e("We are already showing a checkout error dialog. Checkout error message: $message")
            return null
        }

        val dialogBuilder = StyledDialog.Builder("Error", message)

        val resultSubject = PublishSubject.create<Unit>()

        // OK and cancel share this callback, so either one completes the returned Single.
        val buildPublishSubject: () -> Unit = { resultSubject.onNext(Unit) }

        dialogBuilder.showNegativeButton = false
        dialogBuilder.showThirdButton = false
        dialogBuilder.positiveButtonText = "OK"
        dialogBuilder.positiveListener = buildPublishSubject
        dialogBuilder.cancelListener = buildPublishSubject
        dialogBuilder.dismissListener = {
            isShowing = false
        }

        isShowing = true
        dialogBuilder.build(context).show()
        // Nothing is emitted until the user taps OK or cancels; take(1) ends the Single at that
        // first event, and the subject does not replay earlier ones.
        return resultSubject.hide().take(1).singleOrError()
    }
}
