/*
 * Makes a Single run its subscription on the IO scheduler and hand its success or error to
 * observers on the Android main thread.
 */
package za.callelix.mrp.util.rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NetworkTransformer<T> : SingleTransformer<T, T> {
    /**
     * Returns a new Single and leaves the upstream unchanged, so the result must be used in the
     * chain for the scheduling to apply.
     */
    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
