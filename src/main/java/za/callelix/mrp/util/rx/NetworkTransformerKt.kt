/*
 * Gives each RxJava type one renderOnMainThread call by composing it with the matching
 * transformer. The Single, Observable and Maybe versions subscribe on the IO scheduler and emit on
 * the Android main thread.
 */
@file:JvmName("NetworkTransformerKt")

package za.callelix.mrp.util.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Single<T>.renderOnMainThread(): Single<T> = compose(NetworkTransformer())

fun <T> Observable<T>.renderOnMainThread(): Observable<T> = compose(ObservableNetworkTransformer())

fun Completable.renderOnMainThread(): Completable = compose(CompletableNetworkTransformer())

fun <T> Maybe<T>.renderOnMainThread(): Maybe<T> = compose(MaybeNetworkTransformer())
