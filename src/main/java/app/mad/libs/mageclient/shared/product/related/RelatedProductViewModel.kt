/*
 * Splits each related-product group from the input into a products stream and a title stream for
 * the view, and passes product selections through unchanged. transform subscribes to the group
 * source on the io scheduler and shares it, so both derived streams hang off one upstream
 * subscription while either is observed.
 */
package app.mad.libs.mageclient.shared.product.related

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RelatedProductViewModel @Inject constructor(): ViewModel<RelatedProductViewModel.Input, RelatedProductViewModel.Output> {
    data class Input(
        val relatedProduct: Observable<RelatedProductGroupData>,
        val productSelected: Observable<ProductDetailParameter>
    )

    data class Output(
        val relatedProducts: Observable<List<Category.CategoryProduct>>,
        val title: Observable<String>,
        val productSelected: Observable<ProductDetailParameter>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * Shared so the products and title maps below reuse one subscription to the input instead
         * of each subscribing to the source separately.
         */
        val relatedProducts = input.relatedProduct
            .subscribeOn(Schedulers.io())
            .map { it }
            .share()

        val products = relatedProducts.map { it.products }
        val title = relatedProducts.map { it.title }
        val productSelected = input.productSelected

        return RelatedProductViewModel.Output(products, title, productSelected)
    }


}
