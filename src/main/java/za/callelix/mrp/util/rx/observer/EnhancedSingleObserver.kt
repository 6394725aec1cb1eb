/*
 * Base Single observer that keeps the Disposable from onSubscribe for unsubscribe and logs errors
 * through ExceptionTracker. Subclasses supply onSuccess; overriding onError without calling super
 * skips the tracking.
 */
package za.callelix.mrp.util.rx.observer

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import za.callelix.mrp.util.ExceptionTracker

abstract class EnhancedSingleObserver<T> : SingleObserver<T> {
    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onError(e: Throwable) {
        ExceptionTracker.trackException(e)
    }

    fun unsubscribe() {
        disposable?.dispose()
    }
}
