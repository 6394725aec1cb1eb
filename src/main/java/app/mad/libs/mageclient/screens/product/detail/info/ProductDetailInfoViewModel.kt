/*
 * Turns the product-detail info screen's input streams into display streams and navigation.
 * `transform` builds the outputs: sign-in state from the customers use case, bundled items from
 * the product stream, a rating fetched for each `ProductDetailInfo`, and instalment info keyed by
 * configurable SKU or product id depending on `division`. Add-to-bag, review and instalment clicks
 * are subscribed with `drive`, sent to `router`, and held by the supplied `disposeBag`. The local
 * `price` is shared between streams: the rating stream writes it and the instalment click reads
 * it.
 */
package app.mad.libs.mageclient.screens.product.detail.info

import android.content.Context

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRoute
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentInfoParam
import app.mad.libs.mageclient.util.ratings.ProductRating
import app.mad.libs.mageclient.util.ratings.RatingsAndReviewsProvider
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ProductDetailInfoViewModel @Inject constructor() :
    ViewModel<ProductDetailInfoViewModel.Input, ProductDetailInfoViewModel.Output> {

    /**
     * Field-injected `lateinit` properties must be injected before `transform` runs, or reading
     * them throws `UninitializedPropertyAccessException`.
     */
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject lateinit var catalogUseCase: CatalogUseCase
    @Inject lateinit var wishlistUseCase: WishlistUseCase
    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: ProductDetailRouter
    /**
     * These providers come from their `instance()` accessors rather than from injection.
     */
    private val ratingsAndReviewsProvider = RatingsAndReviewsProvider.instance()
    private val tikTokApiProvider: TikTokApiProvider = TikTokApiProvider.instance()
    @Inject lateinit var division: Division

    data class Input(
        val configurableSku: Observable<String>,
        val products: Observable<ProductDetailInfo>,
        val product: Observable<Product>,
        val addProductClicked: Observable<Unit>,
        val reviewsClicked: PublishSubject<String>,
        val instalmentInfoClicked: Observable<InstalmentInfo>,
        val context: Context
    )

    data class Output(
        val productInfo: Observable<ProductDetailInfo>,
        val isSignedIn: Observable<Boolean>,
        val bundledItems: Observable<List<Product.BundledItems>>,
        val rating: Observable<ProductRating>,
        val instalmentInfo: Observable<InstalmentInfo>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * `price` is only written when the returned rating stream is subscribed and emits. An
         * instalment click before that passes 0.0 to the calculator.
         */
        var price = 0.0
        val isSignedIn = customersUseCase.getSignInStatus().map { it is SignInStatus.SignedIn }
        /**
         * On each product emission, this lambda replaces `BundleProductInfo.products` with a
         * one-element list holding that product. The side effect only runs while `items` is
         * subscribed.
         */
        val items = input.product.map {
            BundleProductInfo.products = listOf(it)
            it.bundledItems
        }

        input.addProductClicked.drive {
          router.goTo(ProductDetailRoute.AddBundleToBagRoute)
        }.disposedBy(disposeBag)

        /**
         * For each emission, the simple price is stored as a double first, then keys are requested
         * and the rating lookup is issued. For example, a product priced 499 sets `price` to
         * 499.0.
         */
        val rating = input.products.flatMapSafe { product ->
            price = product.price.simplePrice.asMetaDouble()
            ratingsAndReviewsProvider.getKeys(input.context, division)
            ratingsAndReviewsProvider.getProductRating(product.product?.productId ?: "").toObservable()
        }
        /**
         * Both branches call `toInt` on a string, so a non-numeric SKU or product id raises
         * `NumberFormatException` inside the mapping lambda.
         */
        val instalmentInfo = when {
            division is Division.Home -> input.configurableSku.flatMapSafe { // Home division calculates instalments from the configurable SKU
                mrpMoneyUseCase.calculateInstalments(it.toInt()).toObservable()
            }
            else -> input.product.flatMapSafe { // Other divisions calculate instalments from the product id
                mrpMoneyUseCase.calculateInstalments(it.productId.toInt()).toObservable()
            }
        }
        input.reviewsClicked.drive {
            router.goTo(ProductDetailRoute.WebViewRoute(it))
        }.disposedBy(disposeBag)

        input.instalmentInfoClicked.drive {
            // The interest, default term and terms come from the clicked `InstalmentInfo`. The
            // price comes from the latest rating-stream emission, not from the clicked item.
            val param = InstalmentInfoParam(it.interest, price, it.defaultTerm, it.terms)
            router.goTo(ProductDetailRoute.InstalmentCalculatorRoute(param))
        }.disposedBy(disposeBag)

        /**
         * `productInfo` is `input.products` passed through unchanged. The other outputs are the
         * lazily built streams above.
         */
        return Output(
            input.products,
            isSignedIn,
            items,
            rating,
            instalmentInfo)
    }
}
