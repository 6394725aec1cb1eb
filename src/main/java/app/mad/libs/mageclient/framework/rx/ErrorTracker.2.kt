package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

/**
 * While this is false, the logError extensions never log, and errors still pass downstream
 * unchanged.
 */
val SHOULD_LOG_ERROR = false
fun <T> Observable<T>.trackError(errorTracker: ErrorTracker?): Observable<T> {
    // Returns the stream untracked when no tracker is given or when the tracker's trackError
    // returns null.
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun Completable.trackError(errorTracker: ErrorTracker?): Completable {
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun <T> Single<T>.trackError(errorTracker: ErrorTracker?): Single<T> {
    return if (errorTracker != null) errorTracker.trackError(this) ?: this else this
}

fun ErrorTracker.errorDescription(): Observable<String> {
    // localizedMessage is the fallback when message is null.
    return observe().map { throwable ->
        throwable.message ?: throwable.localizedMessage ?: throwable.toString()
    }
}

fun <T> Single<T>.logError(): Single<T> {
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
