package app.mad.libs.mageplatform.extension

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject

/**
 * A value with the one emitted before it; previous is null for the first value.
 */
data class PreviousAndCurrent<T>(val previous: T?, val current: T)

/**
 * Pairs each value with the one before it. Each subscriber keeps its own previous value.
 */
fun <T : Any> Observable<T>.withPrevious(): Observable<PreviousAndCurrent<T>> = Observable.defer {
    var previous: T? = null
    map { current -> PreviousAndCurrent(previous, current).also { previous = current } }
}

/**
 * Emits the latest value of [feedObservable] each time this observable emits.
 */
fun <T : Any, R : Any> Observable<T>.takeLatestFrom(feedObservable: Observable<R>): Observable<R> =
    withLatestFrom(feedObservable, BiFunction { _: T, latest: R -> latest })

/**
 * Feeds the values and the error of this source into [subject] for as long as the source runs.
 */
fun <T : Any> Observable<T>.bindTo(subject: Subject<T>) {
    subscribe(subject::onNext, subject::onError)
}

fun <T : Any> Single<T>.bindTo(subject: Subject<T>) {
    subscribe(subject::onNext, subject::onError)
}

/**
 * Drops the value: completes when the source succeeds, fails when it fails.
 */
fun <T> Single<T>.asCompletable(): Completable = ignoreElement()
