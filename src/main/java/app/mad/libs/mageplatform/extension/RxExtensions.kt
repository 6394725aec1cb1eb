/*
 * RxJava helpers that pair each value with the one before it, push a source's results into a
 * Subject, or drop a Single's value.
 */
package app.mad.libs.mageplatform.extension

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * A value with the one emitted before it; previous is null for the first value.
 */
data class PreviousAndCurrent<T>(val previous: T?, val current: T)

/**
 * Pairs each value with the one before it. Each subscriber keeps its own previous value.
 */
fun <T : Any> Observable<T>.withPrevious(): Observable<PreviousAndCurrent<T>> = Observable.defer {
    /**
     * defer runs this block once per subscriber, so each subscription starts with its own null
     * previous.
     */
    var previous: T? = null
    /**
     * The pair is built before previous is overwritten; for example, 1, 2, 3 gives (null, 1), (1,
     * 2), (2, 3).
     */
    map { current -> PreviousAndCurrent(previous, current).also { previous = current } }
}

/**
 * Feeds the values and the error of this source into [subject] for as long as the source runs. Use
 * cases live as long as the app, so unlike mageclient's bindTo this takes no DisposeBag.
 */
fun <T : Any> Observable<T>.bindTo(subject: Subject<T>) {
    // No completion handler is passed, so this source never sends onComplete to the subject.
    subscribe(subject::onNext, subject::onError)
}

/**
 * A success becomes a single onNext, and the subject is not completed afterwards.
 */
fun <T : Any> Single<T>.bindTo(subject: Subject<T>) {
    subscribe(subject::onNext, subject::onError)
}

/**
 * Drops the value: completes when the source succeeds, fails when it fails.
 */
fun <T> Single<T>.asCompletable(): Completable = ignoreElement()
