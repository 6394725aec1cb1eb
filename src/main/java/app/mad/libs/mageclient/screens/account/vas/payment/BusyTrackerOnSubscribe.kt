/*
 * When a subscription starts, pushes true to the busy subject, marking work as in progress.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

class BusyTrackerOnSubscribe(private val busyTracker: io.reactivex.subjects.PublishSubject<Boolean>)
    : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        busyTracker.onNext(true)
    }
}
