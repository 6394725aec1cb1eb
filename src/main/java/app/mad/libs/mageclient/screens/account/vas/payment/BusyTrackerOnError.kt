/*
 * On any error, pushes false to the busy subject so the busy state ends.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

class BusyTrackerOnError(private val busyTracker: io.reactivex.subjects.PublishSubject<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        busyTracker.onNext(false)
    }
}
