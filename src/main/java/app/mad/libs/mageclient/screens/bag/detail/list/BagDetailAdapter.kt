/*
 * Builds the bag screen's list from child section adapters, each constructed with this adapter as
 * its host, and acts as a single facade over them. Top-bar calls go to the banner section, item
 * edits and selection go to the bag items section, and recommendation lists fill the three product
 * sections. Click, quantity, selection and checkbox events come back as Observables from the child
 * adapters, so the screen subscribes through this class instead of reaching into the children.
 */
package app.mad.libs.mageclient.screens.bag.detail.list

import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.staticview.BannerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.staticview.SecurePaymentsBannerAdapter
import app.mad.libs.mageclient.screens.bag.detail.data.BagCheckboxUpdate
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagPromoItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.bag.detail.list.foundation.FoundationItemAdapter
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter
import app.mad.libs.mageclient.shared.product.composite.TwoColumnCompositeProductAdapter

import io.reactivex.Observable

class BagDetailAdapter: CompositeRecyclerAdapter() {

    private var bannerAdapter = BannerAdapter(this)
    private val itemsAdapter = BagItemsCompositeAdapter(this)
    private val foundationItemAdapter = FoundationItemAdapter(this)
    /**
     * Title and subtitle are fixed at construction, while updateRecommendations passes each
     * category's name along with its products.
     */
    private val recommendationAdapter = TwoColumnCompositeProductAdapter(this, "Complete the look", "On your way to checkout, add these to your bag to get the whole look.")
    private val relatedItemsAdapter = TwoColumnCompositeProductAdapter(this, "Most Popular Right Now")
    private val recentlyViewedAdapter = TwoColumnCompositeProductAdapter(this, "Still Interested In These?")
    private var securePaymentsBannerAdapter = SecurePaymentsBannerAdapter(this)

    private var foundationItemEnabled = false
  
    init {
        // Hands the child sections to the composite parent in this order.
        start(
                bannerAdapter,
                itemsAdapter,
                securePaymentsBannerAdapter,
                recommendationAdapter,
                relatedItemsAdapter,
                recentlyViewedAdapter
        )
    }

    /**
     * The URL goes to the top banner section; setPaymentsBannerUrl below sets the secure payments
     * banner separately.
     */
    fun setBannerUrl(url: String){
        bannerAdapter.setUrl(url)
    }

    fun setPaymentsBannerUrl(url: String){
        securePaymentsBannerAdapter.setUrl(url)
    }

    //Top bar
    fun editPressed() = bannerAdapter.editPressed()
    fun donePressed() = bannerAdapter.donePressed()
    fun actionPressed() = bannerAdapter.actionPressed()
    fun deletePressed() = bannerAdapter.deletePressed()
    /**
     * Edit mode is expressed as making the banner selectable, while item selectability is set on
     * its own through setIsSelectable.
     */
    fun setIsEditMode(isEdit: Boolean) = bannerAdapter.setIsSelectable(isEdit)
    fun setAllSelectedExternal(allSelected: Boolean) = bannerAdapter.setAllSelected(allSelected)
    fun selectAllState() = bannerAdapter.setAllSelectedCheckbox()
    fun showTopBar(show: Boolean) = bannerAdapter.showTopBar(show)

    //Main Items
    fun removeAllPressed() = itemsAdapter.removeAllPressed()
    /**
     * Always passes zeroAllowed = true: on the bag screen a quantity may go down to 0, which asks
     * to remove the item.
     */
    fun updateItems(bagItems: List<BagItemData>, promoItemData: List<BagPromoItemData>) = itemsAdapter.updateItems(bagItems, promoItemData, zeroAllowed = true)
    fun bagItemClicked(): Observable<BagItemData> = itemsAdapter.bagItemClicked()
    fun bagItemQuantityUpdated(): Observable<BagQuantityUpdate> = itemsAdapter.quantityUpdated()
    fun selectedItems(): Observable<List<BagItemData>> = itemsAdapter.selectedItems()
    fun setIsSelectable(isSelectable: Boolean) = itemsAdapter.setIsSelectable(isSelectable)
    fun assemblyToggled(): Observable<BagCheckboxUpdate> = itemsAdapter.bagCheckboxUpdate()

    //Recommendations
    fun updateRecommendations(products: List<NostoCategory>){
        // Categories map by position: index 0 fills recommendations, 1 the related items and 2 the
        // recently viewed section. A two-element list leaves recentlyViewedAdapter untouched, an
        // empty list changes nothing, and entries past index 2 are ignored.
        if(products.isNotEmpty()){
            recommendationAdapter.update(products[0].products, products[0].name)
            if(products.size > 1) relatedItemsAdapter.update(products[1].products, products[1].name)
            if(products.size > 2) recentlyViewedAdapter.update(products[2].products, products[2].name)
        }
    }

    fun recommendedProductClicked() = recommendationAdapter.itemSelected()
    fun relatedItemsClicked() = relatedItemsAdapter.itemSelected()
    fun recentlyViewedClicked() = recentlyViewedAdapter.itemSelected()

    fun selectedItemCount() = itemsAdapter.selectedItemCount()

    /**
     * Affects only the items section; the banner's top bar is shown or hidden through showTopBar.
     */
    fun hideRemoveAllButton(){
        itemsAdapter.hideRemoveAllButton()
    }
}
