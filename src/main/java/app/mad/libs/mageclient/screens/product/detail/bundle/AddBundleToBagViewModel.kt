/*
 * Turns a bundle product into per-option colour and size swatch lists, and adds the chosen bundle
 * items to the cart when confirm is clicked. transform wires everything: confirm clicks are
 * shared, so one click stream feeds both the cart request and the loading flag. A successful add
 * clears the BundleProductInfo selection, marks success and routes onward. The items sent to the
 * cart come from BundleProductInfo, not from the input product, so that holder must be filled
 * before confirm. Colours and sizes are rebuilt on each emitted product.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import android.content.Context
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.util.scene7.Scene7Image
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AddBundleToBagViewModel @Inject constructor() :
    ViewModel<AddBundleToBagViewModel.Input, AddBundleToBagViewModel.Output> {

    /**
     * Holds at most one option per key, because updateOptions removes any entry with the same key
     * before adding.
     */
    private val selectedOptions = mutableListOf<Product.ProductOption>()
    private val selectedOptionsSubject = PublishSubject.create<List<Product.ProductOption>>()

    @Inject
    lateinit var router: ProductBundleRouter

    @Inject
    lateinit var cartsUseCase: CartsUseCase

    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * A replaced option moves to the end of the list. The subject emits once per incoming option,
     * so three options give three emissions, and each emission carries the same mutable list
     * instance.
     */
    private fun updateOptions(options: List<Product.ProductOption>) {
        options.forEach { option ->
            selectedOptions.firstOrNull { it.key == option.key }?.let {
                selectedOptions.remove(it)
            }
            //update the selectedOptions
            selectedOptions.add(option)
            selectedOptionsSubject.onNext(selectedOptions)
        }
    }

    data class Input(
        val product: Observable<Product>,
        val context: Context,
        val bundledItems: Observable<List<Product.BundledItems>>,
        val confirmButtonClicked: Observable<Boolean>
    )

    data class Output(
        val colors: Observable<List<Map<Int, List<Product.ProductOption.Colour>>>>,
        val sizes: Observable<List<Map<Int, List<Product.ProductOption.Size>>>>,
        val bundledItems: Observable<List<Product.BundledItems>>,
        val addedToBag: Observable<Boolean>,
        val isLoading: Observable<Boolean>
    )

    override fun transform(
        input: Input,
        disposeBag: DisposeBag
    ): Output {

        /**
         * share lets addedToBag and isLoading both subscribe to one upstream click source, not
         * two.
         */
        val confirmAddToBag = input.confirmButtonClicked.share()

        // Emits true when the add succeeds and false when it fails.
        val addedToBag = confirmAddToBag
            .filter { it }
            .flatMapSafe {
                // Each selected product becomes a configuration with its sku and quantity and no
                // options; an empty selection sends an empty list.
                val productConfiguration = BundleProductInfo.getSelectedProducts().map {
                    ProductConfiguration.WithOptions(it.sku, it.quantity, emptyList())
                }
                val observable = cartsUseCase.addProductsToCart(productConfiguration)
                observable.toBooleanObservable()
            }
            .share()

        addedToBag
            .drive(onNext = { done ->
                if (done) {
                    BundleProductInfo.resetList()
                    BundleProductInfo.setIsSuccessful(true)
                    router.goTo(ProductBundleRoute.AddBundleToBagRoute)
                }
            })
            .disposedBy(disposeBag)

        /**
         * Emits true on every click, including false ones, and never emits false here.
         */
        val isLoading = confirmAddToBag.map {
            true
        }

        /**
         * Gives one single-entry map per bundled item, keyed by its optionId, in bundle order.
         */
        val colors = input.product.map { product ->
            product.bundledItems.map { items ->
                val key = items.optionId
                val colors = items.options.map {
                    // The key is mrpSize as text unless it is 0, then size: mrpSize 0 with size
                    // "M" gives "M", mrpSize 12 gives "12". The swatch uses scene7Url when it is
                    // not blank, else the sku.
                    Product.ProductOption.Colour(
                        key = if (it.product.mrpSize == 0) it.product.size else it.product.mrpSize.toString(),
                        value = it.product.color,
                        name = it.product.name,
                        uid = it.product.sku,
                        inStock = it.product.inStock,
                        isSelected = false,
                        swatchUrl = getSwatchUrl(if (it.product.scene7Url.isNotBlank()) it.product.scene7Url
                        else it.product.sku),
                        valueIndex = it.product.mrpColour
                    )
                }
                mapOf(key to colors)
            }
        }

        val sizes = input.product.map { product ->
            product.bundledItems.map { items ->
                val key = items.optionId
                val colors = items.options.map {
                    // Mirrors the colour mapping with the roles swapped: the key is mrpColour as
                    // text unless it is 0, then colour. The value is the size text and valueIndex
                    // is mrpSize.
                    Product.ProductOption.Size(
                        value = it.product.size,
                        key = if (it.product.mrpColour == 0) it.product.color else it.product.mrpColour.toString(),
                        name = it.product.name,
                        uid = it.product.sku,
                        inStock = it.product.inStock,
                        isSelected = false,
                        valueIndex = it.product.mrpSize
                    )
                }
                mapOf(key to colors)
            }
        }

        return Output(
            colors,
            sizes,
            input.bundledItems,
            addedToBag,
            isLoading
        )
    }

    /**
     * Swatch images are always requested at 50 by 50.
     */
    private fun getSwatchUrl(scene7URL: String): String {
        return Scene7Image.imageForSwatches(scene7URL).urlforImageOfSize(50, 50)
    }
}
