/*
 * A reusable transformer that sets a Completable's threading.
 */
package za.callelix.mrp.util.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompletableNetworkTransformer : CompletableTransformer {

    override fun apply(upstream: Completable): CompletableSource {
        // Upstream work subscribes on the io pool, and completion or error arrives on the Android
        // main thread.
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
