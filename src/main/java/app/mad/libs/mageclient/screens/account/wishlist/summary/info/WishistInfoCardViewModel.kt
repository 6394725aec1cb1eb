/*
 * Builds the wishlist info card's view model, turning view-ready and retry signals into streams of
 * image URLs, loading state and error messages. Image URLs come from a per-division cache in
 * BundleProductInfo when it is non-empty; otherwise each signal fetches wishlist page 1, maps its
 * items to Scene7 image URLs and writes them back to that cache. One ActivityIndicator and one
 * ErrorTracker follow the fetch and feed the activity and error outputs.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import app.mad.libs.mageclient.util.scene7.Scene7Image

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class WishistInfoCardViewModel @Inject constructor() :
        ViewModel<WishistInfoCardViewModel.Input, WishistInfoCardViewModel.Output> {

    /**
     * Both fields are field-injected after construction, so they must be set before transform is
     * called.
     */
    @Inject protected lateinit var division: Division
    @Inject protected lateinit var wishlistUseCase: WishlistUseCase

    data class Input(
            val viewReadyOrRefreshed: Observable<Unit>,
            val retry: Observable<Unit>
    )

    data class Output(
            val images: Observable<List<String>>,
            val activity: Observable<Boolean>,
            val errors: Observable<String>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        // Cached images are reused; otherwise they are loaded from the first wishlist page
        val images = if (BundleProductInfo.getImages(division).isNotEmpty()) {
            // The cache is read only once, when transform runs, so if it is non-empty then refresh
            // and retry signals are never subscribed and no fetch happens.
            Observable.just(BundleProductInfo.getImages(division))
        } else {
            Observable.merge(input.viewReadyOrRefreshed, input.retry)
                    .switchMapSafe<Unit, List<String>> {
                        wishlistUseCase.wishlist(1)
                                .subscribeOn(Schedulers.io())
                                .toObservable()
                                .trackError(errorTracker)
                                .trackActivity(activityIndicator)
                                .map {
                                    it.items.map {
                                        // When an item has no scene7Sku, its plain sku is used for
                                        // the image instead.
                                        val scene7Sku = it.scene7Sku ?: it.sku
                                        Scene7Image.defaultImageForSku(scene7Sku, division).url
                                    }.apply {
                                        // apply hands back the same list after caching it, so
                                        // later transforms for this division skip the network.
                                        BundleProductInfo.setImages(division, this)
                                    }
                                }
                    }
        }

        /**
         * The first emission is skipped, so the view sees only later loading-state changes.
         */
        val activity = activityIndicator.observe()
                .skip(1)

        val errors = errorTracker.observe()
                .mapIfNotNull { it.message }

        return Output(images, activity, errors)
    }
}
