/*
 * Pushes false to the busy tracker on an error, so a failure also clears the busy state.
 */
package app.mad.libs.mageclient.screens.bag.payment

import io.reactivex.subjects.PublishSubject

class BusyTrackerResetOnError(private val busyTracker: PublishSubject<Boolean>) : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        busyTracker.onNext(false)
    }
}
