/*
 * Adapter binding that puts a RelatedProductGridView from the pdp_item_related_items_view layout
 * into the product detail list. Binding is handed to the grid's own bind, which takes the related
 * product group stream and returns a ProductDetailParameter stream that becomes this item's
 * output.
 */
package app.mad.libs.mageclient.screens.product.detail.related

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView
import app.mad.libs.mageclient.shared.product.related.RelatedProductGroupData
import io.reactivex.Observable

class PDPRelatedProductBinder: ViewModelAdapterItemBinding.Bindable<RelatedProductGroupData, ProductDetailParameter, RelatedProductGridView>
(R.layout.pdp_item_related_items_view) {

    override fun bindView(view: RelatedProductGridView, input: Observable<RelatedProductGroupData>, disposeBag: DisposeBag): Observable<ProductDetailParameter> =
        view.bind(input, disposeBag)
}
