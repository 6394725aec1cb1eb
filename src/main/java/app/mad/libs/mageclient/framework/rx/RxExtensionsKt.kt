package app.mad.libs.mageclient.framework.rx

import android.animation.Animator
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.ui.addProgressListener
import app.mad.libs.uicomponents.animations.SuccessAnimation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * This extension function is a wrapper to 'subscribe' function specifically for [Observable] by
 * observing its elements on Android's main thread and passing them to [onNext].
 * Errors that reach the driver are recorded with Crashlytics.
 *
 * @param source [String] source and description about the upstream of [Observable] which the driver
 * is being assigned. mostly better to be a class name.
 * @param onNext function of [T].
 * consumes element of the [Observable] which is the target of 'driver' function
 *
 * @return [Disposable] object which can be stored in a bag of disposables for later dispose.
 */
@CheckReturnValue
fun <T> Observable<T>.drive(
    source: String = "unknown",
    onNext: (T) -> Unit
): Disposable {
    return observeOn(AndroidSchedulers.mainThread())
        .asDriver()
        .subscribe(
            { onNext(it) },
            {
                // The wrapped exception carries the source label into the Crashlytics report. The
                // subscription has already ended once this runs.
                val message = Exception("Error not caught but found in driver for source: $source", it)
                FirebaseCrashlytics.getInstance().recordException(message)
            }
        )
}

/**
 * No error consumer is passed, so an upstream error goes to RxJavaPlugins as
 * OnErrorNotImplementedException.
 */
@CheckReturnValue
fun <T> Observable<T>.driveDebug(onNext: (T) -> Unit): Disposable = observeOn(AndroidSchedulers.mainThread())
    .asDriver(true)
    .subscribe(onNext)

internal fun <T> Observable<T>.asDriver(
    verboseLogging: Boolean = true
): Observable<T> {
    return if (verboseLogging) {
        doOnError { _ -> }
    } else {
        this
    }
}

/**
 * flatMapSafe method wraps a flatMap in: first tracking errors using method trackError
 * then catching the errors in order to avoid stopping the chain completely
 * returnValue is a default value to return when an error occurs in the chain
 * errorTracker is there to track error that would occur in the flatMap inner method
 */
fun <T, R> Observable<T>.flatMapSafe(
    returnValue: R?,
    flatMapFunc: (T) -> Observable<R>,
    errorTracker: ErrorTracker? = null
): Observable<R> =
    this
        .flatMap {
            // Errors are handled per inner stream, so one failed element yields the fallback (or
            // nothing) while flatMap keeps taking later source elements.
            flatMapFunc(it)
                .let { operation ->
                    errorTracker?.let { errorTracker -> operation.trackError(errorTracker) } ?: operation
                }
                .onErrorResumeNext { throwable: Throwable ->
                    when (returnValue) {
                        null -> Observable.empty()
                        else -> Observable.just(returnValue)
                    }
                }
        }
        .trackError(errorTracker)
        .onErrorResumeNext { throwable: Throwable ->
            when (returnValue) {
                // This catches errors from the source. After the fallback is emitted the whole
                // stream completes, so later source elements are never mapped.
                null -> Observable.empty()
                else -> Observable.just(returnValue)
            }
        }

fun <T, R> Observable<T>.flatMapSafe(
    flatMapFunc: (T) -> Observable<R>
): Observable<R> = flatMapSafe(null, flatMapFunc)

fun <T, R> Observable<T>.flatMapSafe(
    errorTracker: ErrorTracker,
    flatMapFunc: (T) -> Observable<R>
): Observable<R> = flatMapSafe(null, flatMapFunc, errorTracker)

fun <T, R> Single<T>.flatMapSafe(
    returnValue: R?,
    flatMapFunc: (T) -> Single<R>,
    errorTracker: ErrorTracker? = null
): Single<R> =
    this
        .flatMap {
            flatMapFunc(it)
                .let { operation ->
                    errorTracker?.let { errorTracker -> operation.trackError(errorTracker) } ?: operation
                }
                .onErrorResumeNext { throwable: Throwable ->
                    when (returnValue) {
                        // With no fallback, a failed inner Single is replaced by one that never
                        // emits or terminates, so the error is swallowed and downstream keeps
                        // waiting.
                        null -> Single.never()
                        else -> Single.just(returnValue)
                    }
                }
        }
        .trackError(errorTracker)
        .onErrorResumeNext { throwable: Throwable ->
            when (returnValue) {
                // An error from the source itself is also swallowed here; without a fallback the
                // resulting Single stays pending for good.
                null -> Single.never()
                else -> Single.just(returnValue)
            }
        }

fun <T, R> Single<T>.flatMapSafe(
    flatMapFunc: (T) -> Single<R>
): Single<R> = flatMapSafe(null, flatMapFunc)

fun <T, R> Single<T>.flatMapSafe(
    flatMapFunc: (T) -> Single<R>,
    errorTracker: ErrorTracker
): Single<R> = flatMapSafe(null, flatMapFunc, errorTracker)

fun <T : Any, R : Any> Single<T>.zipWithSafe(
    zipWith: Single<R>,
    returnValue: R? = null,
    errorTracker: ErrorTracker? = null
): Single<Pair<T, R>> =
    zipWith
        .trackError(errorTracker)
        .onErrorResumeNext { throwable: Throwable ->
            when (returnValue) {
                // A failed zipWith without a fallback never emits, so the zipped result never
                // emits either; errors from the receiver still propagate.
                null -> Single.never()
                else -> Single.just(returnValue)
            }
        }
        .let {
            this.zipWith(it)
        }

/**
 * SwitchMap returns the observable returned by the switchMapFunc but switches if a new element to map is emitted
 * before the mapping to the observable is completed
 */
fun <T, R> Observable<T>.switchMapSafe(
    errorTracker: ErrorTracker?,
    returnValue: R?,
    switchMapFunc: (T) -> Observable<R>
): Observable<R> =
    this
        .switchMap {
            // switchMap drops the previous inner stream when a new element arrives. Inner errors
            // are handled here so the switch keeps running.
            switchMapFunc(it)
                .let { operation ->
                    errorTracker?.let { errorTracker -> operation.trackError(errorTracker) } ?: operation
                }
                .onErrorResumeNext { throwable: Throwable ->
                    when (returnValue) {
                        null -> Observable.empty()
                        else -> Observable.just(returnValue)
                    }
                }
        }
        .trackError(errorTracker)
        .onErrorResumeNext { throwable: Throwable ->
            when (returnValue) {
                null -> Observable.empty()
                else -> Observable.just(returnValue)
            }
        }

/**
 * SwitchMap returns the observable returned by the switchMapFunc but switches if a new element to map is emitted
 * before the mapping to the observable is completed
 */
fun <T, R> Observable<T>.switchMapSafe(
    errorTracker: ErrorTracker? = null,
    switchMapFunc: (T) -> Observable<R>
): Observable<R> = switchMapSafe(errorTracker, null, switchMapFunc)

/**
 * Both callbacks given to addProgressListener emit Unit. As a PublishSubject, it drops events sent
 * before anyone subscribes, and it never completes.
 */
fun Animator.toDriver(): Observable<Unit> =
    PublishSubject
        .create<Unit>()
        .also { subject -> this.addProgressListener({ subject.onNext(Unit) }, { subject.onNext(Unit) }) }
        .asDriver()

/**
 * The subject never completes, and a finish that happens before subscription is not replayed.
 */
fun SuccessAnimation.toDriver(): Observable<Unit> =
    PublishSubject
        .create<Unit>()
        .also { subject -> this.onFinishAnimation { subject.onNext(Unit) } }
        .asDriver()

/**
 * publish shares one subscription to the source among all transformers. With no transformers,
 * merging an empty list completes at once.
 */
fun <T, R> Observable<T>.transform(
    vararg transformers: ObservableTransformer<T, R>
): Observable<R> = publish {
    transformers
        .map { transformer ->
            it.compose(transformer)
        }
        .run { Observable.merge(this) }
}

/**
 * Emits only the feed's latest value when it is true. Source elements that arrive before the feed
 * has emitted are dropped.
 */
fun <T : Any> Observable<T>.takeWhenTrue(feedObservable: Observable<Boolean>): Observable<Boolean> = this
    .takeLatestFrom(feedObservable)
    .filter { it }

fun Completable.andThenUnit(): Observable<Unit> = this
    .andThen(Observable.just(Unit))

fun Completable.andThenTrue(): Observable<Boolean> = this
    .andThen(Observable.just(true))

fun Completable.mapToUnit(): Observable<Unit> = andThenUnit()

fun Completable.mapToTrue(): Observable<Boolean> = andThenTrue()

fun Completable.toBooleanObservable(): Observable<Boolean> = this
    .andThenTrue()
    .onErrorReturn { false }

fun Observable<*>.mapToUnit(): Observable<Unit> = this
    .map { Unit }

/**
 * Every element maps to true. An error emits one false and then completes.
 */
fun Observable<*>.toBooleanObservable(): Observable<Boolean> = this
    .map { true }
    .onErrorReturn { false }

/**
 * Any value other than false maps to true, and an error maps to false.
 */
fun Single<*>.toBooleanObservable(): Observable<Boolean> = this
    .map { it != false }
    .onErrorReturn { false }
    .toObservable()

/**
 * An error becomes a plain completion with no element.
 */
fun <T> Single<T>.onErrorComplete(): Observable<T> = this
    .toMaybe()
    .onErrorComplete()
    .toObservable()

fun <T> Observables.nullableJust(value: T?): Observable<T> = if (value == null) Observable.empty() else Observable.just(value)


/**
 * Map the obserable sequence to an optional sequence and filters out any null values.
 * - Parameters:
 *   - mapper: A transform function to apply to each element.
 * - Returns: An observable sequence whose elements are the result of invoking the transform function on
 * each non-null element of the source sequence.
 */
fun <T, R> Observable<T>.mapIfNotNull(mapper: (T) -> R?): Observable<R> {
    // RxJava 2 rejects null from map, so results are wrapped before nulls are filtered out.
    return map { Nullable(mapper(it)) }
        .filter { it.value != null }
        .map { it.value!! }
}

/**
 * Merging with never() keeps the stream open after the value. For example, once(1, 2) emits 1,
 * then 2, and never completes.
 */
fun <T> Observables.once(value: T): Observable<T> = Observable.never<T>().mergeWith(Observable.just(value))

fun <T> Observables.once(vararg value: T): Observable<T> = Observable.never<T>().mergeWith(Observable.concat(value.map { Observable.just(it) }))

/**
 * Binds the target subject to the source observable
 * If the target subject is wrapped in a `BehaviorRelay` class
 * then please convert it with `asSubject`
 */
fun <T : Any> Observable<T>.bindTo(subject: Subject<T>, disposeBag: DisposeBag) { this.subscribe(subject::onNext, subject::onError).disposedBy(disposeBag) }

/**
 * Binds the target subject to the source observable
 * If the target subject is wrapped in a `BehaviorRelay` class
 * then please convert it with `asSubject`
 */
fun <T : Any> Single<T>.bindTo(subject: Subject<T>, disposeBag: DisposeBag) { this.subscribe(subject::onNext, subject::onError).disposedBy(disposeBag) }

fun <T : Any> Observable<T>.startWithIfNotNull(value: T?): Observable<T> {
    // The start value is wrapped so a null one is skipped instead of failing.
    return map { Nullable(it) }
        .startWith(Nullable(value))
        .filter { it.value != null }
        .map { it.value!! }
}

fun <T : Any, R : Any> Observable<T>.takeLatestFrom(feedObservable: Observable<R>): Observable<R> = withLatestFrom(
        feedObservable,
        BiFunction { _, latest: R -> latest }
    )
