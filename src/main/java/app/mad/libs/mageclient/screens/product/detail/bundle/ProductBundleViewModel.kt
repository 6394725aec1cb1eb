/*
 * Exposes a product's bundled items for a bundle screen and keeps a local list of selected product
 * options keyed by option key. transform reads only the product input and maps each emitted
 * product to its bundledItems list. updateOptions adds each option to selectedOptions, replacing
 * any earlier one with the same key, and pushes the list to selectedOptionsSubject.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.Nullable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ProductBundleViewModel
@Inject constructor() : ViewModel<ProductBundleViewModel.Input, ProductBundleViewModel.Output> {

    @Inject
    lateinit var catalogUseCase: CatalogUseCase
    // A replaced option moves to the end, because the old one is removed and the new one is
    // appended.
    private val selectedOptions: ArrayList<Product.ProductOption> = arrayListOf()
    private val selectedOptionsSubject = PublishSubject.create<List<Product.ProductOption>>()

    // Replaces any selected option with the same key, then publishes the selection
    private fun updateOptions(options: List<Product.ProductOption>) {
        options.forEach { option ->
            val currentOption = selectedOptions.firstOrNull { option.key == it.key }
            if (currentOption != null) {
                selectedOptions.remove(currentOption)
            }
            selectedOptions.add(option)
            // This emits once per incoming option, so three options produce three emissions, and
            // each one carries the same mutable list instance.
            selectedOptionsSubject.onNext(selectedOptions)
        }
    }

    data class Input(val firstLoad: Observable<Boolean>,
                     val product: Observable<Product>,
                     val initiallySelectedSku: Observable<Nullable<String>>,
                     val confirmButtonClicked: Observable<Unit>)

    data class Output(val bundledItems: Observable<List<Product.BundledItems>>)

    // Each product emission yields exactly one bundledItems emission; the other inputs do not
    // affect this output.
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        return Output(
                bundledItems = input
                        .product
                        .map {
                            it.bundledItems
                        }

        )

    }

}
