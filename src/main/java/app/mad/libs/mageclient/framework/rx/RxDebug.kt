/*
 * Extension operators for RxJava streams that either run an inspection lambda on each value and
 * pass it on unchanged, or make a pipeline step fail once a value or completion reaches it.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

// ---------------------------------------------------------------------------------------------------------------------
// for debugging
// ---------------------------------------------------------------------------------------------------------------------

fun <T:Any> Observable<T>.debug(debug: T.() -> Unit) : Observable<T> =
    this.map { debug(it); return@map it }

/**
 * The lambda sees the value as its receiver, and that same value is emitted afterwards; anything
 * the lambda throws becomes the Single's error.
 */
fun <T:Any> Single<T>.debug(debug: T.() -> Unit) : Single<T> =
    this.map { debug(it); return@map it }

/**
 * There is no value to inspect, so the lambda runs only on normal completion, not on error.
 */
fun Completable.debug(debug: () -> Unit) : Completable =
    this.doOnComplete(debug)

/**
 * Placeholder for unfinished work: fails as soon as an item arrives.
 */
fun <T:Any> Observable<T>.toDo(todo: String) : Observable<T> =
    this.map {@Suppress("ProduceNothing") throw Exception("TODO running in production")}

/**
 * Upstream errors pass through untouched, because map runs only on success.
 */
fun <T:Any> Single<T>.toDo(todo: String) : Single<T> =
    this.map {@Suppress("ProduceNothing") throw Exception("TODO running in production")}

/**
 * Inside doOnComplete, the throw turns normal completion into the Completable's error.
 */
fun Completable.toDo(todo: String) : Completable =
    this.doOnComplete {@Suppress("ProduceNothing") throw Exception("TODO running in production")}

/**
 * Placeholder for a value remapping: fails as soon as an item arrives.
 */
fun <T:Any, R:Any> Observable<T>.debugRemap(newValue: R) : Observable<R> =
    this.map {@Suppress("ProduceNothing") throw Exception("Remap running in production")}
