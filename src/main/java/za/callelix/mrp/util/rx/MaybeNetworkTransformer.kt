/*
 * Moves a Maybe's subscription work onto the RxJava IO scheduler and delivers its result, empty
 * completion or error on the Android main thread.
 */
package za.callelix.mrp.util.rx

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MaybeNetworkTransformer<T> : MaybeTransformer<T, T> {
    /**
     * The order matters: subscribeOn sets where the upstream runs, and observeOn then switches
     * only the downstream callbacks to the main thread.
     */
    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
