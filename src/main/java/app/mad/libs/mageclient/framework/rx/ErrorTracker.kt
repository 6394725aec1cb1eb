package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ErrorTracker {

    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * The error still reaches the downstream subscriber; the tracker only receives a copy.
     */
    fun <T, O : Observable<T>> trackError(source: O): Observable<T> {
        return source.doOnError {
            onError(it)
            if (DEBUG_LOG) {
                Timber.e(it)
            }
        }
    }

    /**
     * Unlike the Observable form, errors here are never logged, even with DEBUG_LOG.
     */
    fun trackError(completable: Completable): Completable {
        return completable.doOnError { onError(it) }
    }

    fun <T> trackError(single: Single<T>): Single<T> {
        return single.doOnError { onError(it) }
    }

    private fun onError(error: Throwable) {
        errorSubject.onNext(error)
    }

    fun observe(): Observable<Throwable> {
        // Each error reaches observers 500 ms after it occurred. The subject keeps nothing, so
        // errors raised before subscribing are lost.
        return errorSubject.delay(500, TimeUnit.MILLISECONDS)
    }

    companion object {
        val DEBUG_LOG = false
    }

}
