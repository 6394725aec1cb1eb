/*
 * Drives the product detail screen's RecyclerView from ProductDetailViewModel. Each section has
 * its own binder. setup turns the subjects and the binders' streams into the view model's Input,
 * then binds each section to a slice of the Output, mostly the product stream. updateSections
 * rebuilds the section list whenever the product or the related groups change, so the rows follow
 * the kind of product. setup must run once before the list is shown, and dispose releases every
 * binder together.
 */
package app.mad.libs.mageclient.screens.product.detail

import android.content.Context

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapter
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemViewHolder
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView
import app.mad.libs.mageclient.screens.product.detail.banner.ProductBannerView
import app.mad.libs.mageclient.screens.product.detail.description.ProductDescriptionBinder
import app.mad.libs.mageclient.screens.product.detail.description.ProductDescriptionData
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoView
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfo
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaAdapter
import app.mad.libs.mageclient.screens.product.detail.options.ProductDetailOptionsView
import app.mad.libs.mageclient.screens.product.detail.promo.ProductActivePromoView
import app.mad.libs.mageclient.screens.product.detail.related.PDPRelatedProductBinder
import app.mad.libs.mageclient.screens.product.detail.tab.ProductDetailTabSwitcher
import app.mad.libs.mageclient.screens.product.detail.tab.ProductDetailTabView
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailSkuAndShareWidget
import app.mad.libs.mageclient.screens.product.detail.widgets.action.ProductDetailWidgetAction

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The product page as a list of sections: media, promotion, name and price, the CMS blocks, the
 * options with the Shop Now / Find In Store tabs (or the gift voucher form), SKU and share, the
 * description tabs and the related products. setup builds the view model's input from the
 * sections and the controller's buttons, and feeds the sections from its output.
 */
class ProductDetailAdapter(context: Context, disposeBag: DisposeBag) : ViewModelAdapter(disposeBag) {

    /**
     * Takes the context because it owns an inner adapter, which dispose releases on its own.
     */
    private val mediaBinder = ProductDetailMediaAdapter.Binder(context)
    private val promoBinder = ProductActivePromoView.Binder()
    private val infoBinder = ProductDetailInfoView.Binder()
    /**
     * Top, middle and bottom CMS slots each use a separate banner binder, so each keeps its own
     * binding.
     */
    private val topContentBinder = ProductBannerView.Binder()
    private val optionsBinder = ProductDetailOptionsView.Binder()
    private val tabBinder = ProductDetailTabView.Binder()
    private val tabSwitcherBinder = ProductDetailTabSwitcher.Binder()
    private val giftVoucherBinder = GiftVoucherInfoView.Binder()
    private val middleContentBinder = ProductBannerView.Binder()
    private val skuAndShareBinder = ProductDetailSkuAndShareWidget.Binder()
    private val descriptionBinder = ProductDescriptionBinder()
    private val bottomContentBinder = ProductBannerView.Binder()
    /**
     * Replaced on every productGroups emission; the old binders are disposed first.
     */
    private var relatedBinders: List<PDPRelatedProductBinder> = emptyList()

    /**
     * The tab switcher hosts the add-to-bag and find-in-store panels; these two bind them whenever
     * the switcher is bound.
     */
    private val bagBinder = ProductDetailBagView.Binder()
    private val findInStoreBinder = ProductDetailFindInStoreView.Binder()

    /**
     * These subjects turn callbacks from the controller and the sections into the streams the view
     * model's Input expects; they live as long as the adapter does.
     */
    private val addToBagClicks = PublishSubject.create<Unit>()
    private val addToWishListClicks = PublishSubject.create<Unit>()
    private val searchBarClicks = PublishSubject.create<Unit>()
    private val descriptionClicks = PublishSubject.create<Pair<String, String>>()
    private val widgetActions = PublishSubject.create<ProductDetailWidgetAction>()
    private val relatedItemSelected = PublishSubject.create<ProductDetailParameter>()
    private val addToBagErrors = PublishSubject.create<Pair<String, String>>()
    /**
     * Starts at false, so the view model sees a loading state from the moment it subscribes.
     */
    private val addToBagLoading = BehaviorSubject.createDefault(false)
    private val addToBagSuccesses = PublishSubject.create<Unit>()

    /**
     * Chooses the purchase sections in updateSections; it stays false until a product with
     * giftCardInfo arrives.
     */
    private var isGiftVoucher = false

    /**
     * Called by the controller's own buttons; the same subjects also reach the bag panel through
     * bagBinder.
     */
    fun addToBagClicked() = addToBagClicks.onNext(Unit)

    fun addToWishListClicked() = addToWishListClicks.onNext(Unit)

    fun searchBarClicked() = searchBarClicks.onNext(Unit)

    override fun setup(viewModel: ProductDetailViewModel, division: Division): ProductDetailViewModel.Output {
        // The Input mixes subjects this adapter pushes into with streams the binders expose, such
        // as the media binder's zoom requests.
        val input = ProductDetailViewModel.Input(
            viewReady = Observable.just(Unit),
            relatedItemSelected = relatedItemSelected,
            imageZoomRequested = mediaBinder.getBinding(),
            descriptionClicked = descriptionClicks,
            widgetAction = widgetActions,
            addToBagError = addToBagErrors,
            addToBagLoading = addToBagLoading,
            addToWishListClicked = addToWishListClicks,
            searchBarClicked = searchBarClicks,
            addToBagSuccess = addToBagSuccesses,
            addToWishListError = PublishSubject.create(),
            division = division
        )
        // Every section below is bound to streams of this Output; product is the one most of them
        // derive from.
        val output = viewModel.transform(input, disposeBag)
        val product = output.product
        // The option the page was opened with, if any, is selected first.
        val initialSku = viewModel.param.selectedSku ?: ""

        // The parameter's SKU shows its image at once; the product's media follow.
        mediaBinder.setupBinding(
            product.map { Pair(it.scene7Url.ifBlank { it.sku }, it.label) }
                .startWith(Pair(viewModel.param.productSku, "")),
            disposeBag
        )
        // The promotion section shows the badges of each product emission.
        promoBinder.createBinding(product.map { it.badges })
        infoBinder.createBinding(output.productInfo.mapIfProduct())
        // Each CMS slot is fed from its own product field through its own binder.
        topContentBinder.createBinding(product.mapIfNotNull { it.pdpContentTop })
        middleContentBinder.createBinding(product.mapIfNotNull { it.pdpContentMiddle })
        bottomContentBinder.createBinding(product.mapIfNotNull { it.pdpContentBottom })
        // The voucher form gets the product info, the SKU and an error callback; its errors reach
        // the view model titled "Error" through addToBagErrors.
        giftVoucherBinder.createBinding(
            output.productInfo.mapIfProduct().map { (info, sku, _) ->
                Triple(info, sku, { message: String -> addToBagErrors.onNext(Pair(message, "Error")) })
            }
        )

        // An out-of-stock product opens on Find In Store.
        val selectedTab = tabBinder
            .createBinding(output.canAddToBag.map { ProductDetailTabView.TabViewInput(it.first) })
            .startWith(ProductDetailTabView.SelectedTab.SHOP_NOW)
        // The switcher follows the same selectedTab stream, so the visible panel and the tab strip
        // stay in step.
        tabSwitcherBinder.createBinding(selectedTab)
        // combineLatest waits until both product and tab have emitted; selectedTab starts with
        // SHOP_NOW, so the first product alone is enough. The binding returns the chosen simple
        // product.
        val selectedSimpleProduct = optionsBinder.createBinding(
            Observables.combineLatest(product, selectedTab) { item, tab -> Triple(item, initialSku, tab) }
        )

        // The callbacks are wrapped in Observable.just so the panel receives them as single-value
        // streams; each one forwards into a subject the view model already reads.
        bagBinder.bindIn(
            ProductDetailBagView.Input(
                products = product,
                isLoadingProduct = output.loadingProduct,
                simpleProduct = selectedSimpleProduct,
                onError = Observable.just { message: String, title: String -> addToBagErrors.onNext(Pair(message, title)) },
                onAddToBagLoading = Observable.just { loading: Boolean -> addToBagLoading.onNext(loading) },
                onAddToBagSuccess = Observable.just { addToBagSuccesses.onNext(Unit) },
                addToBag = addToBagClicks,
                addToWishList = addToWishListClicks
            )
        )
        // distinctUntilChanged keeps find-in-store from reloading when a new selection has the
        // same associated SKU.
        findInStoreBinder.createBinding(selectedSimpleProduct.map { it.associatedSku }.distinctUntilChanged())

        // Taps on the widget are pushed into widgetActions, which the Input already holds, so they
        // reach the view model.
        skuAndShareBinder
            .createBinding(product.map {
                // The third value is true exactly when the product has a size chart block id.
                ProductDetailSkuAndShareWidget.SkuWidgetInput(it.sku, it.shareUrl, it.sizeChartBlockId != null)
            })
            .drive { widgetActions.onNext(it) }
            .disposedBy(disposeBag)

        descriptionBinder.createBinding(product.map { descriptionsOf(it) })

        // Every product emission re-lists the sections, so a gift voucher swaps the options and
        // tabs for the voucher form.
        product.drive {
            isGiftVoucher = it.giftCardInfo != null
            updateSections()
        }.disposedBy(disposeBag)

        // Each emission rebuilds the related sections: the old binders are disposed, each group
        // gets a new binder fed a single-value stream, and its selections go to
        // relatedItemSelected.
        output.productGroups.drive { groups ->
            relatedBinders.forEach { it.dispose() }
            relatedBinders = groups.map { group ->
                PDPRelatedProductBinder().apply {
                    createBinding(Observable.just(group))
                    getBinding().drive { relatedItemSelected.onNext(it) }.disposedBy(disposeBag)
                }
            }
            updateSections()
        }.disposedBy(disposeBag)

        // Called here as well, so the adapter has its sections before the first product or groups
        // emission.
        updateSections()
        return output
    }

    /**
     * Before the product arrives only the media, promotion and info sections are listed.
     */
    private fun updateSections() {
        // With giftCardInfo present the purchase group is just [giftVoucherBinder]; otherwise it
        // is the options, tabs and switcher.
        val purchase: List<ViewModelAdapterItemBinding<*>> =
            if (isGiftVoucher) listOf(giftVoucherBinder) else listOf(optionsBinder, tabBinder, tabSwitcherBinder)
        // Four groups in a fixed order; the related binders always come last, one for each product
        // group.
        setupViewBindings(
            listOf(mediaBinder, promoBinder, infoBinder, topContentBinder),
            purchase,
            listOf(middleContentBinder, skuAndShareBinder, descriptionBinder, bottomContentBinder),
            relatedBinders
        )
        // A whole-list refresh, since the number and order of rows can change.
        notifyDataSetChanged()
    }

    /**
     * The product's attribute tabs, the description first (the product adapter puts it there); empty ones
     * are left out.
     */
    private fun descriptionsOf(product: Product): List<ProductDescriptionData> {
        // All description rows share one click handler that pushes the title and body to the view
        // model.
        val onClick = { title: String, body: String -> descriptionClicks.onNext(Pair(title, body)) }
        val attributes = product.productAttributes.map { ProductDescriptionData(it.code, it.label, it.html, onClick) }
        // Attributes with a blank body are dropped, so content that is only whitespace gives no
        // tab.
        return attributes.filter { it.body.isNotBlank() }
    }

    override fun onBindViewHolder(holder: ViewModelAdapterItemViewHolder, position: Int) {
        // The switcher row owns the add-to-bag and find-in-store views. Whenever it is bound,
        // including after recycling, each panel binder is unbound first and then set on the
        // switcher's current views.
        super.onBindViewHolder(holder, position)
        (holder.itemView as? ProductDetailTabSwitcher)?.let { switcher ->
            bagBinder.unbind()
            bagBinder.setupViewBinding(switcher.productDetailAddToBag)
            findInStoreBinder.unbind()
            findInStoreBinder.setupViewBinding(switcher.productDetailFindInStore)
        }
    }

    /**
     * Media is left out of this list because its inner adapter is disposed directly below.
     */
    override fun dispose() {
        listOf(
            promoBinder, infoBinder, topContentBinder, optionsBinder, tabBinder, tabSwitcherBinder, giftVoucherBinder,
            middleContentBinder, skuAndShareBinder, descriptionBinder, bottomContentBinder, bagBinder, findInStoreBinder
        ).forEach { it.dispose() }
        relatedBinders.forEach { it.dispose() }
        mediaBinder.adapter.dispose()
    }

    /**
     * Builds (info, SKU, product) from infos that carry a product; for an info without one the
     * lambda returns null.
     */
    private fun Observable<ProductDetailInfo>.mapIfProduct(): Observable<Triple<ProductDetailInfo, String, Product>> =
        mapIfNotNull { info -> info.product?.let { Triple(info, it.sku, it) } }
}
