/*
 * Turns a stream of (product code, label) pairs into a media-list stream and a label stream. Each
 * distinct, non-blank code is sanitised for the injected division. Each sanitised SKU then opens a
 * media request on the IO scheduler, led by that SKU's default image. Every emitted list is
 * converted into image or video entries. The label stream reads the raw input on its own, so it is
 * not cut short by the media chain's filters or completion.
 */
package app.mad.libs.mageclient.screens.product.detail.media

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.mageclient.util.scene7.Scene7ImageService
import app.mad.libs.mageclient.util.scene7.Scene7Media
import app.mad.libs.mageclient.util.scene7.Scene7MediaProvider
import app.mad.libs.mageclient.util.scene7.Scene7Video
import app.mad.libs.mageclient.util.scene7.Scene7VideoSet

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

class ProductDetailMediaViewModel @Inject constructor() : ViewModel<ProductDetailMediaViewModel.Input, ProductDetailMediaViewModel.Output> {

    class Input(val productSku: Observable<Pair<String, String>>)

    class Output(
        val media: Observable<List<ProductDetailMedia>>,
        val label: Observable<String>
    )

    /**
     * Must be injected before the first SKU reaches the sanitising and default-image steps, which
     * read it lazily; reading this lateinit field earlier throws.
     */
    @Inject
    protected lateinit var division: Division

    private val scene7MediaProvider = Scene7MediaProvider.instance()

    override fun transform(input: Input, disposeBag: DisposeBag): ProductDetailMediaViewModel.Output {
        // takeUntil lets the first code starting with "11" through and then completes the chain,
        // so later SKUs start no new requests. The second distinctUntilChanged stops two raw codes
        // that sanitise to the same SKU from fetching twice in a row.
        val productSkuDeDuped = input.productSku
            .distinctUntilChanged()
            .takeUntil { (productCode, _) -> productCode.startsWith("11") }
            .filter { (productCode, _) -> productCode.isNotBlank() }
            .map { (productCode, _) -> productCode }
            .map { productCode -> Scene7ImageService.sanitiseSku(division, productCode) }
            .distinctUntilChanged()

        val media = productSkuDeDuped
            .flatMapSafe { sanitisedSku ->
                // The default image is emitted ahead of the Amplience images
                scene7MediaProvider
                    .amplienceImagesForSku(sanitisedSku)
                    .subscribeOn(Schedulers.io())
                    .startWith(listOf(Scene7Image.defaultImageForSku(sanitisedSku, division) as Scene7Media))
            }
            .map { list: List<Scene7Media> ->
                list
                    .map { media ->
                        when (media) {
                            is Scene7Image -> ProductDetailMedia.ProductDetailImage(media)
                            is Scene7Video,
                            is Scene7VideoSet -> ProductDetailMedia.ProductDetailVideo(media)
                            else -> null
                        }
                    }
                    .filterNotNull()
            }
            .subscribeOn(Schedulers.io())

        // Dedupes the whole pair, so a changed code with the same label still re-emits that label.
        val label = input.productSku.distinctUntilChanged().map { (_, label) -> label }
        return Output(
            media = media,
            label = label
        )
    }
}
