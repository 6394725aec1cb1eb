/*
 * Turns a product, an optional initial SKU and the user's option picks into the option lists to
 * display and the simple product those picks resolve to. Picks are kept in one mutable list, and
 * each change to it is pushed through selectedOptionsSubject. That subject drives the resolved
 * simple product, which then narrows which options are offered. Both outputs wait for the
 * subject's first emission, which comes from the first-load seeding or from user picks.
 */
package app.mad.libs.mageclient.screens.product.detail.options

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ProductOptionViewModel @Inject constructor() :
    ViewModel<ProductOptionViewModel.Input, ProductOptionViewModel.Output> {

    data class Input(
        val firstLoad: Observable<Boolean>,
        val product: Observable<Product>,
        val initiallySelectedSku: Observable<Nullable<String>>,
        val selectedOptions: Observable<List<Product.ProductOption>>
    )

    data class Output(
        val options: Observable<ViewModelOptions>,
        val selectedSimpleProduct: Observable<Product.SimpleProduct>
    )

    /**
     * The map holds the options to offer per type, narrowed around the resolved simple product,
     * and the list holds the user's current picks.
     */
    data class ViewModelOptions(
        val options: Map<Product.ProductOptionType, List<Product.ProductOption>>,
        val selectedOptions: List<Product.ProductOption>
    )

    /**
     * This field is injected after construction and read only inside the selectedSimpleProduct
     * mapping, so it must be set before that stream emits, or the lateinit access throws.
     */
    @field:Inject
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * This list holds at most one option per key, because updateOptions is the only place that
     * adds to it and it removes any option with the same key first.
     */
    private val selectedOptions = mutableListOf<Product.ProductOption>()
    private val selectedOptionsSubject = PublishSubject.create<List<Product.ProductOption>>()

    /**
     * Merges the incoming options by key, so a new pick replaces the old one for that key.
     * Example: the selection [Colour red, Size M] merged with [Size L] becomes [Colour red, Size
     * L].
     */
    private fun updateOptions(options: List<Product.ProductOption>) {
        options.forEach {
            val existingOption = selectedOptions.firstOrNull { opt -> opt.key == it.key }
            if (existingOption != null) {
                selectedOptions.remove(existingOption)
            }
            selectedOptions.add(it)
            // This emits once per merged option, each time passing the live list rather than a
            // copy. An empty input emits nothing.
            selectedOptionsSubject.onNext(selectedOptions)
        }
    }

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val product = input.product
        val selectedOptionsInput = input.selectedOptions.share()

        // Initial selection: the initially selected SKU, else the first in-stock product, else the first out-of-stock one
        val firstConfiguration = Observables.zip(product, input.initiallySelectedSku)
            .map { (product, initiallySelectedSku) ->
                val configuration = product.simpleProducts.firstOrNull {
                    it.associatedSku == initiallySelectedSku.value
                } ?: product.simpleProducts.firstOrNull { it.inStock }
                ?: product.simpleProducts.firstOrNull { !it.inStock }
                // The result is wrapped because Rx streams cannot carry null. It is null when the
                // product has no simple products.
                Nullable(configuration?.options)
            }

        // Only true values seed the selection, and each one subscribes to firstConfiguration
        // again.
        input.firstLoad
            .filter { it }
            .flatMap { firstConfiguration.map { it.value ?: emptyList() } }
            .drive {
                // Clearing first keeps picks from earlier seeding or user input out of the new
                // selection. If firstConfiguration has no options, the list stays empty and
                // nothing is emitted.
                selectedOptions.clear()
                updateOptions(it)
            }
            .disposedBy(disposeBag)

        selectedOptionsInput
            .drive {
                // User picks merge into the current selection instead of replacing it, so unpicked
                // keys keep their previous value.
                updateOptions(it)
            }.disposedBy(disposeBag)

        // The lambda yields null when no simple product fits, while the output type only carries
        // non-null products. The stream re-runs whenever the product or the picks change.
        val selectedSimpleProduct = Observables.combineLatest(product, selectedOptionsSubject)
            .mapIfNotNull { (product, options) ->
                catalogUseCase.getConfigurationFromOptions(product, options).also {
                    "New configuration for pair, ${it?.associatedSku}"
                } ?: run {
                    // This branch is the fallback used when the use case finds no configuration.
                    // With an Other pick, it prefers a product holding both the Size and the Other
                    // picks, then any product with the Size. Example: for [Size M, Other X] where
                    // no product has both, it returns the first product with Size M.
                    if (options.filterIsInstance<Product.ProductOption.Other>().firstOrNull() != null) {
                        val sizeOption = options.filterIsInstance<Product.ProductOption.Size>().firstOrNull()
                        val otherOption = options.filterIsInstance<Product.ProductOption.Other>().firstOrNull()
                        if (sizeOption != null) {
                            return@mapIfNotNull product.simpleProducts.firstOrNull {
                                it.options.contains(sizeOption) && (otherOption != null && it.options.contains(otherOption))
                            } ?: product.simpleProducts.firstOrNull {
                                it.options.contains(sizeOption)
                            }
                        }
                        // An Other pick without a Size pick resolves to nothing.
                        null
                    } else {
                        // Without an Other pick, it falls back to the first simple product holding
                        // the Colour pick, or to nothing.
                        val colorOption = options.filterIsInstance<Product.ProductOption.Colour>().firstOrNull()
                        if (colorOption != null) {
                            return@mapIfNotNull product.simpleProducts.firstOrNull {
                                it.options.contains(colorOption)
                            }
                        }
                        null
                    }
                }
            }

        val combinedSimple = Observables.combineLatest(product, selectedSimpleProduct)
        val availableOptions = combinedSimple.map { (product, selectedSimpleProduct) ->
            if (product.options[Product.ProductOptionType.OTHER]?.isNotEmpty() == true) {
                val sizeOption = selectedSimpleProduct.options.filterIsInstance<Product.ProductOption.Size>().firstOrNull()
                val otherOption = selectedSimpleProduct.options.filterIsInstance<Product.ProductOption.Other>().firstOrNull()
                if (sizeOption != null) {
                    val sizesAvailableWithSelectedColour = product.simpleProducts.filter {
                        it.options.contains(sizeOption)
                    }.flatMap { it.options }
                    val otherAvailableWithSelected = product.simpleProducts.filter {
                        it.options.contains(sizeOption) && (otherOption != null && it.options.contains(otherOption))
                    }.flatMap { it.options }
                    val colors = product.options[Product.ProductOptionType.SIZE] ?: emptyList()

                    mapOf(
                        Product.ProductOptionType.SIZE to colors,
                        Product.ProductOptionType.OTHER to sizesAvailableWithSelectedColour.filterIsInstance<Product.ProductOption.Other>()
                            .distinctBy { it.value },
                        Product.ProductOptionType.COLOUR to otherAvailableWithSelected.filterIsInstance<Product.ProductOption.Colour>()
                            .distinctBy { it.value }
                    )
                } else {
                    // A null here falls through to the elvis below, which offers the product's
                    // full option map unchanged.
                    null
                }
            } else {
                // Otherwise COLOUR lists every product colour. SIZE and OTHER list the distinct
                // values found on products sharing the resolved Colour, with sizes sorted by
                // value.
                val colorOption = selectedSimpleProduct.options.filterIsInstance<Product.ProductOption.Colour>().firstOrNull()

                if (colorOption != null) {
                    val colorsAvailableWithSelectedSize = product.simpleProducts.filter {
                        it.options.contains(colorOption)
                    }.flatMap { it.options }
                    val sizes = product.options[Product.ProductOptionType.COLOUR] ?: emptyList()
                    mapOf(
                        Product.ProductOptionType.COLOUR to sizes,
                        Product.ProductOptionType.SIZE to colorsAvailableWithSelectedSize.filterIsInstance<Product.ProductOption.Size>()
                            .distinctBy { it.value }.sortedBy { it.value },
                        Product.ProductOptionType.OTHER to colorsAvailableWithSelectedSize.filterIsInstance<Product.ProductOption.Other>()
                            .distinctBy { it.value }

                    )

                } else {
                    null
                }
            } ?: product.options
        }

        // This emits again whenever either the available options or the picks change, pairing the
        // latest of each.
        val viewModelOptions = Observables.combineLatest(availableOptions, selectedOptionsSubject)
            .map {
                ViewModelOptions(it.first, it.second)
            }

        return Output(
            options = viewModelOptions,
            selectedSimpleProduct = selectedSimpleProduct
        )
    }
}
