/*
 * Extensions that run an RxJava Single or Completable behind a spinner dialog the user cannot
 * cancel. Subscribing shows the dialog, and success, completion, error or termination dismiss it.
 * Several of these hooks can fire for one stream, so dismiss may be called twice, which an Android
 * Dialog ignores once it is dismissed. The subscribe variants bind the dialog and subscribe with
 * the given callbacks.
 */
package za.callelix.mrp.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import io.reactivex.Completable
import io.reactivex.Single
import za.callelix.mrp.util.rx.easySubscribe
import za.callelix.mrp.util.rx.renderOnMainThread

fun <T : Any?> Single<T>.bindInBusyDialog(context: Context): Single<T> {
    // The dialog is built when this is called, not on subscribe, so every subscription to the
    // returned Single shares one dialog.
    val busyDialog = BusyDialog(context)
    return this
        .renderOnMainThread()
        .doAfterSuccess { busyDialog.dismiss() }
        .doAfterTerminate { busyDialog.dismiss() }
        .doOnError { busyDialog.dismiss() }
        .doOnSubscribe { busyDialog.show() }
}

fun <T : Any?> Single<T>.subscribeWithBusyDialog(context: Context, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}): Unit =
    bindInBusyDialog(context).easySubscribe(onSuccess, onError)

fun Completable.bindInBusyDialog(context: Context): Completable {
    val busyDialog = BusyDialog(context)
    return this
        .renderOnMainThread()
        .doOnComplete { busyDialog.dismiss() }
        .doAfterTerminate { busyDialog.dismiss() }
        .doOnError { busyDialog.dismiss() }
        .doOnSubscribe { busyDialog.show() }
}

fun Completable.subscribeWithBusyDialog(context: Context, onComplete: () -> Unit, onError: (Throwable) -> Unit = {}): Unit =
    bindInBusyDialog(context).easySubscribe(onComplete, onError)

/**
 * A spinner over the screen that the user can't dismiss; the extensions above show it while their
 * work runs and dismiss it when it ends.
 */
class BusyDialog(context: Context) : Dialog(context) {

    init {
        // The back button cannot close it, so only the end of the stream does.
        setCancelable(false)
        // With a transparent window background, only the ProgressBar shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ProgressBar(context))
    }
}
