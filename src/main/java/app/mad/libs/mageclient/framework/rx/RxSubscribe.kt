/*
 * Subscribe helpers that run the upstream work on the io scheduler and deliver callbacks on the
 * Android main thread. Only the last helper returns its Disposable, so callers of the others
 * cannot cancel.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * subscribeOn still moves the source's work onto io even though it comes after observeOn. Because
 * the default onError is an empty lambda, a failure is dropped silently instead of reaching
 * RxJava's global error handler.
 */
fun <T:Any> Single<T>.safeSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
    this.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ onSuccess(it) }, { onError(it) })
}

fun <T:Any> Single<T>.safeSubscribeOnMainThread(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
    this.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).subscribe({ onSuccess(it) }, { onError(it) })
}

fun Completable.safeSubscribeOnMainThread(onSuccess: () -> Unit, onError: (Throwable) -> Unit = {}) {
    this.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).subscribe({ onSuccess() }, { onError(it) })
}

/**
 * Keeping the Disposable lets the caller cancel delivery later, and onError must be passed in.
 */
fun <T:Any> Single<T>.safeSubscribeWithDisposable(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
    return this.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).subscribe({ onSuccess(it) }, { onError(it) })
}
