/*
 * Runs an Observable's subscription on the IO scheduler and moves every emission, its completion
 * and any error onto the Android main thread.
 */
package za.callelix.mrp.util.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ObservableNetworkTransformer<T> : ObservableTransformer<T, T> {
    /**
     * observeOn queues items in order, so ordering is kept, but each item reaches observers only
     * after the main thread processes it.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
