/*
 * Base Maybe observer that stores the subscription for later unsubscribe, sends errors to
 * ExceptionTracker, and supplies an empty onComplete so subclasses need only implement onSuccess.
 */
package za.callelix.mrp.util.rx.observer

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import za.callelix.mrp.util.ExceptionTracker

abstract class EnhancedMaybeObserver<T> : MaybeObserver<T> {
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

    /**
     * An empty Maybe therefore ends silently unless a subclass overrides this.
     */
    override fun onComplete() {}
}
