/*
 * Collects errors from wrapped streams into one shared Throwable stream for display or logging.
 * The trackError overloads pass each source's error to onError, which pushes it into a
 * PublishSubject while the error still continues downstream. observe hands those errors out half a
 * second later. The top-level extensions add null-tolerant chaining, message mapping and optional
 * logging.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ErrorTracker {

    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    fun <T, O : Observable<T>> trackError(source: O): Observable<T> {
        return source.doOnError {
            onError(it)
            if (DEBUG_LOG) {
                Timber.e(it)
            }
        }
    }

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
        // The delay runs on RxJava's default computation scheduler, so observers are called off
        // the caller's thread; only errors emitted after subscribing are delivered.
        return errorSubject.delay(500, TimeUnit.MILLISECONDS)
    }

    companion object {
        val DEBUG_LOG = false
    }

}

val SHOULD_LOG_ERROR = false
fun <T> Observable<T>.trackError(errorTracker: ErrorTracker?): Observable<T> {
    // A null tracker leaves the source as it is, so callers can chain without a null check.
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun Completable.trackError(errorTracker: ErrorTracker?): Completable {
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun <T> Single<T>.trackError(errorTracker: ErrorTracker?): Single<T> {
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun ErrorTracker.errorDescription(): Observable<String> {
    // Uses the message first, then the localized message, and falls back to toString when both are
    // null.
    return observe().map { throwable ->
        throwable.message ?: throwable.localizedMessage ?: throwable.toString()
    }
}

fun <T> Single<T>.logError(): Single<T> {
    // SHOULD_LOG_ERROR is false, so this logs nothing, and the error still reaches downstream
    // unchanged.
    return doOnError {
        if (SHOULD_LOG_ERROR) Timber.e(it)
    }
}

fun <T> Observable<T>.logError(): Observable<T> {
    return doOnError {
        if (SHOULD_LOG_ERROR) Timber.e(it)
    }
}

fun Completable.logError(): Completable {
    return doOnError {
        if (SHOULD_LOG_ERROR) Timber.e(it)
    }
}
