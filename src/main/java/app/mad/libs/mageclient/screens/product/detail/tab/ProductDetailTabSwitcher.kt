/*
 * Hosts the add-to-bag and find-in-store panels of the product detail page and shows one of them
 * according to the selected tab. The layout is inflated in init through ScopedContext, and the two
 * panel properties are then resolved from it. bind subscribes to the tab stream and swaps the
 * panels' visibility on each emission, with the subscription tied to the given DisposeBag. The
 * nested Binder lets an adapter item built from pdp_item_tab_switcher pass its SelectedTab stream
 * straight to bind.
 */
package app.mad.libs.mageclient.screens.product.detail.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView
import app.mad.libs.mageclient.screens.product.detail.tab.ProductDetailTabView.SelectedTab
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.Observable

class ProductDetailTabSwitcher(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The two panel properties below are looked up in the inflated layout, so it must be inflated
     * here first, in this view's (division-scoped) context, so the panels take their division's component.
     */
    init {
        ScopedContext.layoutInflater(context).inflate(R.layout.pdp_tab_switcher_contents, this, true)
    }

    val productDetailFindInStore: ProductDetailFindInStoreView by bindView(R.id.product_detail_find_in_store)
    val productDetailAddToBag: ProductDetailBagView by bindView(R.id.product_detail_add_to_bag)

    /**
     * Before the first emission both panels keep the visibility set in the layout. After it,
     * exactly one is VISIBLE and the other GONE; for example, FIND_IN_STORE hides the bag panel
     * and shows the store panel.
     */
    fun bind(selectedTab: Observable<SelectedTab>, disposeBag: DisposeBag) {
        selectedTab.drive { tab ->
            when (tab) {
                SelectedTab.SHOP_NOW -> {
                    productDetailAddToBag.visibility = View.VISIBLE
                    productDetailFindInStore.visibility = View.GONE
                }
                SelectedTab.FIND_IN_STORE -> {
                    productDetailAddToBag.visibility = View.GONE
                    productDetailFindInStore.visibility = View.VISIBLE
                }
            }
        }.disposedBy(disposeBag)
    }

    class Binder : ViewModelAdapterItemBinding.InBinder<SelectedTab, ProductDetailTabSwitcher>(R.layout.pdp_item_tab_switcher) {
        override fun bindView(view: ProductDetailTabSwitcher, input: Observable<SelectedTab>, disposeBag: DisposeBag) {
            view.bind(input, disposeBag)
        }
    }
}
