/*
 * Stream observer that reports every error to ExceptionTracker, then passes it to an error hook
 * that does nothing unless overridden.
 */
package za.callelix.mrp.util.rx.observer

import io.reactivex.observers.DisposableObserver
import za.callelix.mrp.util.ExceptionTracker

abstract class EnhancedObserver<T> : DisposableObserver<T>() {
    override fun onError(error: Throwable) {
        ExceptionTracker.trackException(error)
        this.error(error)
    }

    open fun error(error: Throwable) {

    }
}
