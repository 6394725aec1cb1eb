/*
 * Runs the shopping bag detail screen. It inflates the layout inside an app bar container, turns
 * adapter events, button clicks and swipe-to-refresh into a BagDetailViewModel input, and renders
 * each output stream onto the list, bottom bar, overlays and dialogs. Bulk deletes and drops of a
 * quantity below one go through confirmation dialogs before they reach the view model. Every
 * non-empty product update also stores SKU and quantity pairs, which the price stream later uses
 * for an analytics event. inflateView must run before viewReady, because it injects viewModel and
 * creates appBarContainer.
 */
package app.mad.libs.mageclient.screens.bag.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.once
import app.mad.libs.mageclient.screens.bag.components.bottom.HalfScaleBottomBarInfoView
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorDialog
import app.mad.libs.mageclient.screens.bag.detail.behaviour.BagDetailBottomSheetBehaviour
import app.mad.libs.mageclient.screens.bag.detail.list.BagDetailAdapter
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class BagDetailViewController : ViewModelController() {

    /**
     * Assigned in inflateView. viewReady reads its app bar menu button, so reading it before
     * inflation throws.
     */
    private lateinit var appBarContainer: AppBarFrameContainer
    private val bottomBarInfoView by bindView<HalfScaleBottomBarInfoView>(R.id.bag_detail_bottom_bar)
    private val bottomBarArea by bindView<FrameLayout>(R.id.bottom_bar_area)
    private val busyState by bindView<ActivityOverlay>(R.id.bag_detail_busy_state)
    private val checkoutButton by bindView<StandardButton>(R.id.bag_checkout_button)
    private val detailProductRecycler by bindView<RecyclerView>(R.id.bag_detail_product_recycler)
    private val detailProductSwipeToRefresh by bindView<SwipeRefreshLayout>(R.id.bad_detail_swipe_to_refresh)
    private val errorView by bindView<ViewGroup>(R.id.error_view)
    private val errorViewMessage by bindView<TextView>(R.id.error_view_message)
    private val errorViewHeader by bindView<TextView>(R.id.error_view_header)
    private val errorButton by bindView<StandardButton>(R.id.error_button)
    private val outOfStockWarning by bindView<TextView>(R.id.bag_detail_out_of_stock_warning)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    @Inject
    protected lateinit var viewModel: BagDetailViewModel

    /**
     * Works both ways: it supplies the user event streams for the view model input and receives
     * item, recommendation, selection and edit-mode updates from the output.
     */
    val adapter = BagDetailAdapter()

    /**
     * The SKU and quantity pairs from the latest non-empty product list. It stays empty until the
     * first such list arrives and is read whenever the checkout event is logged.
     */
    private var metaItems: List<MetaContent> = listOf()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection has to come first, since viewModel is a lateinit that viewReady reads.
        component.inject(this)

        appBarContainer =
            AppBarFrameContainer.inflate(R.layout.bag_detail_view_controller, container, false)
        // This menu button becomes the helpClicked input further down.
        appBarContainer.appBar.setMenuButton(R.drawable.bag_help_icon)
        appBarContainer.appBar.showMenuButton()

        return appBarContainer
    }

    override fun viewReady() {
        super.viewReady()

        // The banner block depends on the division (see getBannerCmsContent). Like the other
        // context!! calls, this throws if the controller has no context.
        adapter.setBannerUrl(ContentURLBuilder.urlForBlock(context!!, getBannerCmsContent()))
        adapter.setPaymentsBannerUrl(
            ContentURLBuilder.urlForContent(context!!, getPaymentsBannerCmsContent()))
        adapter.showTopBar(true)

        // Fed by swipe-to-refresh and by results from the checkout error dialog. It is passed on
        // hidden, so the view model can only observe it.
        val refreshCart: PublishSubject<Unit> = PublishSubject.create()
        detailProductSwipeToRefresh.setOnRefreshListener {
            refreshCart.onNext(Unit)
        }
        detailProductRecycler.layoutManager = LinearLayoutManager(context)
        detailProductRecycler.adapter = adapter
        // Any scroll of the list collapses the bottom bar. The casts assume bottomBarArea's layout
        // params carry a BagDetailBottomSheetBehaviour, otherwise they throw.
        detailProductRecycler.setOnScrollChangeListener { _, _, _, _, _ ->
            val params = bottomBarArea.layoutParams as CoordinatorLayout.LayoutParams
            val behaviour = params.behavior as BagDetailBottomSheetBehaviour<*>
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // With a null division the title falls back, giving "My Fashion Bag". Otherwise the
        // division's toString is inserted.
        getAppBarFrameLayout()?.setTitle("My ${division?.toString() ?: "Fashion"} Bag")

        // Delete taps with nothing selected are dropped. The dialog shows the current selection
        // count, and only a Positive result emits Unit, so Cancel sends nothing to the view model.
        val deleteConfirmed: Observable<Unit> =
            adapter.deletePressed()
                .filter { adapter.selectedItemCount() > 0 }
                .flatMapSafe {
                    DialogForResult.showDialog(
                        context!!,
                        DialogForResult.Config(
                            "Just Checking",
                            "Do you want to delete (${adapter.selectedItemCount()}) items from your bag? These items will be removed permanently.",
                            "Remove",
                            "Cancel"
                        )
                    ).filter { it is DialogForResult.Result.Positive }.map { }.toObservable()
                }

        //Ask for confirmation when an item's quantity drops below 1, one dialog at a time.
        var shownZeroWarning = false
        // While a dialog is open, shownZeroWarning blocks further drops below 1. The flag is reset
        // once the dialog answers. For example, 1 → 0 with Remove emits the item with quantity 0,
        // and Cancel emits it with newQuantity 1 through reduceToZero.
        val zeroQuantityConfirmed = adapter.bagItemQuantityUpdated()
            .filter { it.newQuantity < 1 && !shownZeroWarning }
            .flatMapSafe { item ->
                shownZeroWarning = true
                DialogForResult.showDialog(
                    context!!,
                    DialogForResult.Config(
                        "Just Checking",
                        "Are you sure you want to delete this item from your bag?",
                        "Remove",
                        "Cancel"
                    )
                ).map {
                    shownZeroWarning = false
                    when (it) {
                        DialogForResult.Result.Positive -> item
                        DialogForResult.Result.Negative -> item.copy(newQuantity = 1)
                    }
                }.toObservable()
            }

        // bagItemQuantityUpdated is subscribed twice. Quantities of 1 or more go straight to
        // updateQuantity, and anything below 1 reaches the view model only through the confirmed
        // reduceToZero stream.
        val input = BagDetailViewModel.Input(
            Observable.never(),
            Observables.once(Unit),
            refreshCart.hide(),
            checkoutButton.clicks(),
            adapter.bagItemClicked(),
            adapter.recommendedProductClicked(),
            recentlyViewedClicked = adapter.recentlyViewedClicked(),
            relatedItemsClicked = adapter.relatedItemsClicked(),
            selectedItems = adapter.selectedItems(),
            selectAllItems = adapter.selectAllState(),
            onEditPressed = adapter.editPressed(),
            onDonePressed = adapter.donePressed(),
            deletePressed = deleteConfirmed,
            wishlistPressed = adapter.actionPressed(),
            updateQuantity = adapter.bagItemQuantityUpdated()
                .filter { it.newQuantity >= 1 },
            updateCheckbox = adapter.assemblyToggled(),
            onErrorButtonPressed = errorButton.clicks(),
            helpClicked = appBarContainer.appBar.menuButton.clicks(),
            reduceToZero = zeroQuantityConfirmed,
            removeAllPressed = adapter.removeAllPressed(),
            division = division ?: Division.Apparel
        )
        // Subscriptions made inside transform are tied to the same disposeBag as the bindings
        // below.
        val output = viewModel.transform(input, disposeBag)

        // A non-empty list refreshes metaItems, hides errorView and updates the adapter with an
        // empty second list. An empty list only shows errorView, so metaItems and the adapter keep
        // their previous contents.
        output.productsInBag.drive {
            if (it.isNotEmpty()) {
                metaItems = it.map { item ->
                    MetaContent(
                        item.sku,
                        item.quantity
                    )
                }
                errorView.visibility = View.GONE
                adapter.updateItems(it, listOf())
                // reduce throws on an empty list. The isNotEmpty check above rules that out, and a
                // single out-of-stock item makes the result false.
                val allItemsInStock = it.map { item ->
                    item.isInStock
                }.reduce { acc, isInStock ->
                    acc && isInStock
                }
                if (allItemsInStock.not()) {
                    outOfStockWarning.visibility = View.VISIBLE
                } else {
                    outOfStockWarning.visibility = View.GONE
                }
            } else {
                errorView.visibility = View.VISIBLE
            }
        }
            .disposedBy(disposeBag)

        // zipWith pairs the nth price with the nth quantity, so the two streams must emit in step.
        // The event is logged on every pair and uses metaItems as it stands at that moment.
        output.totalPrice.zipWith(output.totalItemQty).drive { price ->
            val bundle = Bundle()
            bundle.putString("fb_content_type", "product_group")
            bundle.putString(
                "fb_content",
                createJsonString(metaItems)
            )
            // price.second is the total item quantity, and price.first is the price converted by
            // asMetaDouble for the event value.
            bundle.putInt("fb_num_items", price.second)
            bundle.putInt("fb_payment_info_available", 0)
            // The currency code is fixed, whatever the price stream carries.
            bundle.putString("fb_currency", "ZAR")

            logMetaEvent("fb_mobile_initiated_checkout", price.first.asMetaDouble(), bundle)
            bottomBarInfoView.buttonArea().setData(price.first, price.second)
        }.disposedBy(disposeBag)

        output.discount.drive {
            bottomBarInfoView.buttonArea().setDiscountText(it)
        }.disposedBy(disposeBag)

        output.checkoutEnabled
            .drive {
                checkoutButton.isEnabled = it
            }.disposedBy(disposeBag)

        // No second source is passed to the info view. Its button busy state follows
        // buttonActivity, separate from the full-screen overlay.
        bottomBarInfoView.bind(output.cartUpdated, null, disposeBag)
        bottomBarInfoView.bindButtonBusyState(output.buttonActivity, disposeBag)

        output.allSelected.drive {
            adapter.setAllSelectedExternal(it)
        }.disposedBy(disposeBag)

        // Only the hide path ends the swipe refresh spinner, so the spinner stays on until
        // activity reports false.
        output.activity.drive {
            if (it) {
                busyState.show()
            } else {
                busyState.hide()
                detailProductSwipeToRefresh.isRefreshing = false
            }
        }.disposedBy(disposeBag)

        // Edit mode switches both editing and checkbox selection, so the two never differ.
        output.editMode.drive {
            val inEditMode = it is BagDetailEditMode.Edit
            adapter.setIsEditMode(inEditMode)
            adapter.setIsSelectable(inEditMode)
        }.disposedBy(disposeBag)

        // The dialog's result goes into refreshCart, so closing the dialog reloads the bag.
        // Nothing is shown if the context is gone or show returns null.
        output.error.drive { error ->
            context?.let {
                CheckoutErrorDialog.show(it, error.message)?.toObservable()?.bindTo(
                    refreshCart,
                    disposeBag
                )
            }
        }.disposedBy(disposeBag)

        output.recommendedProducts.drive { products ->
            adapter.updateRecommendations(products)
        }.disposedBy(disposeBag)

        // The edge error view is shown while connected is false and hidden when it turns true.
        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * Chooses the promo block id from remote config. Apparel, Home and Sport each have their own
     * id, and a null or any other division gets the general one.
     */
    private fun getBannerCmsContent(): CMSContent {
        val config = RemoteConfigService.getValidDynamicConfig(context!!)
        val blockId = when {
            division == Division.Apparel -> config.bagPromoBannerBlockIdApparel
            division == Division.Home -> config.bagPromoBannerBlockIdHome
            division == Division.Sport -> config.bagPromoBannerBlockIdSport
            else -> config.bagPromoBannerBlockId
        }

        return CMSContent(
            blockId,
            CMSContent.Type.BLOCK
        )
    }

    private fun getPaymentsBannerCmsContent(): CMSContent {
        return CMSContent(
            "safe-secure-payments",
            CMSContent.Type.BLOCK
        )
    }

    /**
     * Builds the analytics content list. For example, [MetaContent("A1", 2)] gives
     * [{"id":"A1","quantity":2}], and an empty list gives "[]".
     */
    private fun createJsonString(metaContents: List<MetaContent>): String {
        val jsonArray = JSONArray()
        metaContents.forEach { meta ->
            val jsonObj = JSONObject()
            jsonObj.put("id", meta.productId)
            jsonObj.put("quantity", meta.quantity)
            jsonArray.put(jsonObj)
        }

        return jsonArray.toString()
    }
}
