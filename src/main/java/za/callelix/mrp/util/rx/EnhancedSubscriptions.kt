/*
 * Extension functions that subscribe a Single, Observable or Completable with plain lambdas by
 * wrapping them in the matching Enhanced observer subclass. The three families differ only in
 * threading. The plain variant keeps the chain's own schedulers, and the main-thread variant first
 * applies renderOnMainThread. The background variant subscribes on the io pool and delivers on the
 * computation pool. Every error override calls the base class before the caller's lambda.
 */
package za.callelix.mrp.util.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import za.callelix.mrp.util.rx.observer.EnhancedCompletableObserver
import za.callelix.mrp.util.rx.observer.EnhancedObserver
import za.callelix.mrp.util.rx.observer.EnhancedSingleObserver

/**
 * Callbacks run on whatever thread the upstream chain signals on. Nothing is returned, so the
 * caller gets no Disposable.
 */
fun <T> Single<T>.easySubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
    this.subscribe(object : EnhancedSingleObserver<T>() {
        // T & Any is the definitely non-null form of T, matching RxJava's rule that emitted values
        // are never null.
        override fun onSuccess(t: T & Any) = onSuccess.invoke(t)

        override fun onError(e: Throwable) {
            // Base handling runs first, so it still happens when the caller keeps the default
            // empty onError lambda.
            super.onError(e)
            onError.invoke(e)
        }
    })
}

/**
 * onComplete and onError both default to no-ops, so a caller may pass only onNext.
 */
fun <T> Observable<T>.easySubscribe(onNext: (T) -> Unit, onComplete: () -> Unit = {}, onError: (Throwable) -> Unit = {}) {
    this.subscribe(object : EnhancedObserver<T>() {
        override fun onComplete() = onComplete.invoke()

        override fun onNext(t: T & Any) = onNext.invoke(t)

        override fun onError(error: Throwable) {
            super.onError(error)
            onError.invoke(error)
        }
    })
}

fun Completable.easySubscribe(onComplete: () -> Unit, onError: (Throwable) -> Unit = {}) {
    this.subscribe(object : EnhancedCompletableObserver() {
        override fun onComplete() = onComplete.invoke()

        override fun onError(e: Throwable) {
            super.onError(e)
            onError.invoke(e)
        }
    })
}

fun <T> Single<T>.easySubscribeOnMainThread(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
    // renderOnMainThread is applied before subscribing, so its scheduling decides where these
    // callbacks fire.
    this.renderOnMainThread().subscribe(object : EnhancedSingleObserver<T>() {
        override fun onSuccess(t: T & Any) = onSuccess.invoke(t)

        override fun onError(e: Throwable) {
            super.onError(e)
            onError.invoke(e)
        }
    })
}

fun <T> Observable<T>.easySubscribeOnMainThread(onNext: (T) -> Unit, onComplete: () -> Unit = {}, onError: (Throwable) -> Unit = {}) {
    this.renderOnMainThread().subscribe(object : EnhancedObserver<T>() {
        override fun onComplete() = onComplete.invoke()

        override fun onNext(t: T & Any) = onNext.invoke(t)

        override fun onError(error: Throwable) {
            super.onError(error)
            onError.invoke(error)
        }
    })
}

fun Completable.easySubscribeOnMainThread(onComplete: () -> Unit, onError: (Throwable) -> Unit = {}) {
    this.renderOnMainThread().subscribe(object : EnhancedCompletableObserver() {
        override fun onComplete() = onComplete.invoke()

        override fun onError(e: Throwable) {
            super.onError(e)
            onError.invoke(e)
        }
    })
}

fun <T> Single<T>.easySubscribeOnBackgroundThread(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
    // subscribeOn(io) puts subscription and upstream work on the io pool. observeOn(computation)
    // moves success and error delivery to the computation pool.
    this.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(object : EnhancedSingleObserver<T>() {
        override fun onSuccess(t: T & Any) = onSuccess.invoke(t)

        override fun onError(e: Throwable) {
            super.onError(e)
            onError.invoke(e)
        }
    })
}

fun <T> Observable<T>.easySubscribeOnBackgroundThread(onNext: (T) -> Unit, onComplete: () -> Unit = {}, onError: (Throwable) -> Unit = {}) {
    // This uses the same scheduling as the Single variant, and each onNext is queued to the
    // computation pool in emission order.
    this.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(object : EnhancedObserver<T>() {
        override fun onComplete() = onComplete.invoke()

        override fun onNext(t: T & Any) = onNext.invoke(t)

        override fun onError(error: Throwable) {
            super.onError(error)
            onError.invoke(error)
        }
    })
}

fun Completable.easySubscribeOnBackgroundThread(onComplete: () -> Unit, onError: (Throwable) -> Unit = {}) {
    // Completion and errors reach the callbacks on a computation thread rather than the caller's
    // thread.
    this.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(object : EnhancedCompletableObserver() {
        override fun onComplete() = onComplete.invoke()

        override fun onError(e: Throwable) {
            super.onError(e)
            onError.invoke(e)
        }
    })
}
