/*
 * Base Completable observer that keeps the Disposable from onSubscribe so unsubscribe can cancel
 * it, and reports any error to ExceptionTracker. Subclasses must implement onComplete.
 */
package za.callelix.mrp.util.rx.observer

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import za.callelix.mrp.util.ExceptionTracker

abstract class EnhancedCompletableObserver : CompletableObserver {
    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onError(e: Throwable) {
        ExceptionTracker.trackException(e)
    }

    /**
     * Does nothing if called before onSubscribe has stored a Disposable.
     */
    fun unsubscribe() {
        disposable?.dispose()
    }
}
