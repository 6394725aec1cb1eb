/*
 * Shows one gift registry's details and product list, with a layout and set of controls that
 * differ for the owner and for a guest. The registry parameter in the constructor arguments
 * decides the ownership type once, and viewReady applies the matching layout. viewReady then wires
 * the adapter, the header view, the checkboxes and the button clicks into a single
 * RegistryDetailsViewModel.Input. Each output stream from transform drives one part of the UI, and
 * every subscription goes into disposeBag. The nested adapter only forwards selection, quantity
 * and click streams from a BagItemsCompositeAdapter.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.giftregistry.OwnershipType
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.extensions.zoneddatetime.toDisplayDate
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.GiftRegistryListAdapter
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter
import app.mad.libs.mageclient.shared.bag.BagItemEditOrHeaderView
import app.mad.libs.mageclient.shared.content.webview.ContentWebView
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.GenericDivider
import app.mad.libs.uicomponents.util.FixedLinearLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import za.callelix.mrp.util.StringUtil
import za.callelix.mrp.util.setVisibilityFromBoolean

class RegistryDetailsViewController(args: Bundle) : ViewModelController(args) {

    private val registryIdTitle: AppCompatTextView by bindView(R.id.registry_id_title)
    private val registryTypeTitle: AppCompatTextView by bindView(R.id.registry_type_title)
    private val giftRegistryEditButton: StandardButton by bindView(R.id.gift_registry_edit_button)
    private val giftRegistryPurchaseSummaryButton: StandardButton by bindView(R.id.gift_registry_purchase_summary_button)
    private val registryProductRecycler: RecyclerView by bindView(R.id.registry_product_recycler)
    private val registryFavouriteContainer: ConstraintLayout by bindView(R.id.registry_favourite_container)
    private val registryShareContainer: ConstraintLayout by bindView(R.id.registry_share_container)
    private val registryFavouriteIcon: AppCompatImageView by bindView(R.id.registry_favourite_icon)
    private val registryFavouriteText: AppCompatTextView by bindView(R.id.registry_favourite_text)
    private val registryOwnerButtonContainer: ViewGroup by bindView(R.id.gift_registry_owner_button_container)
    private val registryMessageText: AppCompatTextView by bindView(R.id.registry_message_text)
    private val registryMessageDivider: GenericDivider by bindView(R.id.registry_message_divider)
    private val registryIdText: AppCompatTextView by bindView(R.id.registry_id_text)
    private val registryTypeText: AppCompatTextView by bindView(R.id.registry_type_text)
    private val registryTitleText: AppCompatTextView by bindView(R.id.registry_title_text)
    private val registryDateText: AppCompatTextView by bindView(R.id.registry_date_text)
    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val giftRegistryItemTypeImage: AppCompatImageView by bindView(R.id.gift_registry_item_type_image)
    private val bagItemEditOrHeaderView: BagItemEditOrHeaderView by bindView(R.id.giftregistry_detail_edit_or_header_view)
    private val guestHeader: AppCompatTextView by bindView(R.id.giftregistry_detail_guest_header)
    private val busyOverlay: ActivityOverlay by bindView(R.id.registry_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val giftRegistryAddToBagButton: StandardButton by bindView(R.id.gift_registry_add_to_bag_button)
    private val giftRegistryAddToBagContainer: ConstraintLayout by bindView(R.id.add_to_bag_container)
    private val totalAmountHeader: AppCompatTextView by bindView(R.id.total_amount_header)
    private val totalAmountText: AppCompatTextView by bindView(R.id.total_amount_text)
    private val successView: EdgeSuccessView by bindView(R.id.edge_success)
    private val noItemsViewOwner: LinearLayout by bindView(R.id.no_items_view_owner)
    private val noItemsViewGuest: AppCompatTextView by bindView(R.id.no_items_view_guest)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val emptyContentWebview: ContentWebView by bindView(R.id.empty_content_webview)
    private val dailyUpdatesCheckbox: StandardCheckbox by bindView(R.id.daily_email_checkbox)
    private val weeklyUpdatesCheckbox: StandardCheckbox by bindView(R.id.weekly_email_checkbox)

    /**
     * The single adapter instance serves both as the recycler's adapter and as the source of the
     * selection, quantity and click streams given to the view model.
     */
    private val adapter = GiftRegistryCartAdapter()

    /**
     * Only filled after component.inject(this) in inflateView runs, so it must not be read before
     * the view is inflated.
     */
    @Inject
    protected lateinit var viewModelProvider: RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider

    /**
     * A missing parameter or an isOwner of false or null all fall to GUEST, so only an explicit
     * true shows the owner layout.
     */
    val ownershipType = when (args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")?.isOwner) {
        true -> OwnershipType.OWNER
        else -> OwnershipType.GUEST
    }


    /**
     * The rest of the class reads the parameter back from args under the key
     * "RegistryDetailsParameter", so the bundle must hold it there.
     */
    constructor(param: RegistryDetailsParameter) : this(bundleParam(param))


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, before viewReady, because viewReady reads
        // viewModelProvider right away.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.registry_details, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // Items are selectable in both roles, and the header runs in edit mode so its select-all
        // checkbox and delete button are available.
        adapter.setIsSelectable(true)
        adapter.hideRemoveAllButton()
        bagItemEditOrHeaderView.setIsEditMode(true)

        // The button starts disabled and only turns on once currentItems reports a selected item
        // with a positive quantity.
        giftRegistryAddToBagButton.setEnabled(false)
        val selectAllObservable = PublishSubject.create<Boolean>()
        // The subject turns the header's select-all callback into a stream; a PublishSubject does
        // not replay, so any toggle before the view model subscribes is lost.
        bagItemEditOrHeaderView.setSelectAllCheckboxListener { selectAllObservable.onNext(it) }

        // This sets the static visibility for each role; the product-dependent views are toggled
        // again each time registryProducts emits.
        if (ownershipType == OwnershipType.OWNER)
            configureAsOwner()
        else
            configureAsGuest()

        registryProductRecycler.layoutManager = FixedLinearLayoutManager(context!!)
        registryProductRecycler.adapter = adapter

        // share() lets the view model subscribe more than once while the adapter still sees a
        // single upstream subscription.
        val quantityUpdatedObservable = adapter.quantitiesUpdated().share()
        // The checkbox listener is only installed when this observable is subscribed, so no
        // checkbox change emits before transform subscribes to it.
        val dailyEmailUpdates = Observable.create<Boolean> {
            dailyUpdatesCheckbox.setSelectionListener { emailUp -> it.onNext(emailUp) }
        }
        val weeklyEmailUpdates =
            Observable.create<Boolean> { weeklyUpdatesCheckbox.setSelectionListener { emailUp -> it.onNext(emailUp) } }

        val viewModelInput = RegistryDetailsViewModel.Input(
            viewStarted = Observable.just(args.getParcelable("RegistryDetailsParameter")),
            favouriteClicked = registryFavouriteContainer.clicks(),
            selectedItems = adapter.selectedItems().share(),
            selectAllItems = selectAllObservable,
            deleteButtonClicked = bagItemEditOrHeaderView.deletePressed(),
            quantitiesUpdated = quantityUpdatedObservable,
            bagItemClicked = adapter.itemClicked(),
            addToBagClicked = giftRegistryAddToBagButton.clicks(),
            editEventClicked = giftRegistryEditButton.clicks(),
            summaryClicked = giftRegistryPurchaseSummaryButton.clicks(),
            dailyUpdatesSelected = dailyEmailUpdates,
            weeklyUpdatesSelected = weeklyEmailUpdates
        )
        // The `!!` throws if the parameter is missing from args, even though ownershipType above
        // allowed for null.
        val viewModelOut = viewModelProvider.viewModel(args.getParcelable("RegistryDetailsParameter")!!).transform(viewModelInput, disposeBag)

        // REGISTER UI TO VIEWMODEL
        viewModelOut.currentItems.drive {
            // enable/disable add to bag button
            giftRegistryAddToBagButton.setEnabled(it.any { bagItem -> bagItem.isSelected && (bagItem.updatedQuantity ?: bagItem.quantityRequested ?: 0) > 0 })
        }.disposedBy(disposeBag)

        // Share clicks are combined with the view model's shareCode output, and the resulting
        // value is sent as plain text through the system share chooser.
        registryShareContainer.clicks().takeLatestFrom(viewModelOut.shareCode)
            .drive { url ->
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        url
                    )
                }.let {
                    // With a null context, for example after the view is detached, the click does
                    // nothing.
                    context?.startActivity(Intent.createChooser(it, "Share Gift Registry"))
                }
            }.disposedBy(disposeBag)


        // Each registry emission hides the busy overlay and rewrites the header fields, the title
        // and both opt-in checkboxes from the same object.
        viewModelOut.registry.drive {
            with(it) {
                Glide.with(giftRegistryItemTypeImage.context).load(GiftRegistryListAdapter.getImageForRegistryType(registryTypeCode))
                    .into(giftRegistryItemTypeImage)

                busyOverlay.hide()
                appBar.setTitle(title)

                registryIdText.text = id
                registryTypeText.text = registryType
                registryTitleText.text = title
                // A null date leaves the date text empty.
                registryDateText.text = date?.toDisplayDate()
                dailyUpdatesCheckbox.setSelectStatus(dailyOptIn)
                weeklyUpdatesCheckbox.setSelectStatus(weeklyOptIn)

                // A blank message hides both the text and its divider. The non-blank branch only
                // makes the text visible.
                if (message.isNotBlank()) {
                    registryMessageText.visibility = View.VISIBLE
                    registryMessageText.text = message
                } else {
                    registryMessageText.visibility = View.GONE
                    registryMessageDivider.visibility = View.GONE
                }
            }
        }.disposedBy(disposeBag)

        viewModelOut.errors.drive {
            busyOverlay.hide()
            // A null error falls back to the generic message.
            errorOverlay.show(it ?: "An error has occured, please try again.")
        }.disposedBy(disposeBag)

        viewModelOut.addToBagSuccess.drive {
            busyOverlay.hide()
            successView.show("Success! You have successfully added the selected items to your bag.")
        }.disposedBy(disposeBag)

        // This handler only ever shows the overlay. Hiding it is left to the registry, errors,
        // addToBagSuccess and registryProducts handlers.
        viewModelOut.isBusy.drive {
            if (it)
                busyOverlay.show()
        }.disposedBy(disposeBag)

        // The heart icon and its label follow isFavorite only for guests. Owner emissions are
        // dropped here.
        viewModelOut.isFavorite
            .filter { ownershipType == OwnershipType.GUEST } // only for guests
            .drive {
                registryFavouriteIcon.setImageDrawable(
                    resources?.getDrawable(
                        if (it) R.drawable.gift_reg_heart_red else
                            R.drawable.gift_reg_heart_black,
                        null
                    )
                )
                registryFavouriteText.setText(if (it) "Saved" else "Save")
            }.disposedBy(disposeBag)

        // The edge error view is shown while disconnected and hidden once connected again.
        viewModelOut.connected.drive { connected ->
            connectionErrorView.toggle(!connected)
        }.disposedBy(disposeBag)

        // The visibility rules depend on the list and the role. An empty list shows the owner's
        // shop-now content or the guest's empty text. A non-empty list shows the header, and for
        // guests the add-to-bag bar as well.
        viewModelOut.registryProducts.drive {
            bagItemEditOrHeaderView.setVisibilityFromBoolean(!it.isEmpty())
            bagItemEditOrHeaderView.setDeleteButtonVisible(ownershipType == OwnershipType.OWNER)
            showNoItemsOwner(it.isEmpty() && ownershipType == OwnershipType.OWNER)
            noItemsViewGuest.setVisibilityFromBoolean(it.isEmpty() && ownershipType == OwnershipType.GUEST)
            giftRegistryAddToBagContainer.setVisibilityFromBoolean(!it.isEmpty() && ownershipType == OwnershipType.GUEST)
            busyOverlay.hide()
            // The guest flag is passed to the item adapter so it can render the items for that
            // role.
            adapter.updateList(it, ownershipType == OwnershipType.GUEST)

            val selectedItems = it.filter { i -> i.isSelected }
            // The count uses updatedQuantity, or else the maxQty cap. The amount below uses
            // updatedQuantity, or else quantityRequested, or else 0.
            val totalQty = selectedItems.sumBy { i -> i.updatedQuantity ?: i.maxQty() }
            var totalAmount = 0.0
            // The regex keeps only digits and spaces, and the division by 100 assumes two decimal
            // digits in simplePrice. Example: "$12.50" becomes "1250", so the unit price is 12.5,
            // and a quantity of 3 adds 37.5.
            val symbolStripper = Regex("[^0-9 ]")
            selectedItems.forEach { i ->
                totalAmount += try {
                    val unitPrice = symbolStripper.replace(i.price.simplePrice, "").toDouble() / 100
                    unitPrice * (i.updatedQuantity ?: i.quantityRequested ?: 0)
                } catch (t: Throwable) {
                    0.toDouble()
                }
            }
            setSelectedTotals(totalQty, totalAmount)
        }.disposedBy(disposeBag)
    }

    /**
     * Both the owner's empty view and the CMS web view are toggled together, but content is only
     * loaded while they are visible.
     */
    private fun showNoItemsOwner(visible: Boolean) {
        noItemsViewOwner.setVisibilityFromBoolean(visible)
        emptyContentWebview.setVisibilityFromBoolean(visible)
        if (visible) {
            // The CMS block code is chosen from the division taken from the context. Home and any
            // other division share the same code.
            val code: String? = context?.let { ScopedContext.divisionFromContext(it) }?.let {
                when (it) {
                    Division.Apparel -> "mrp_en_za_gift_registry_shop_now"
                    Division.Sport -> "mrpsport_en_za_gift_registry_shop_now"
                    Division.Home -> "mrphome_en_za_gift_registry_shop_now"
                    else -> "mrphome_en_za_gift_registry_shop_now"
                }
            }
            emptyContentWebview.loadContent(CMSContent(code ?: "", CMSContent.Type.BLOCK))
        }

    }

    /**
     * This returns the smaller of quantity and quantityRequested minus quantityFulfilled, with a
     * missing request counted as 100 and a missing fulfilment as 0. Example: requested 5,
     * fulfilled 2 and quantity 4 gives min(3, 4) = 3. The result is negative if more was fulfilled
     * than requested.
     */
    private fun BagItemData.maxQty(): Int {
        val max = quantityRequested ?: 100
        val alreadyFulfilled = max - (quantityFulfilled ?: 0)
        return if (alreadyFulfilled > quantity) quantity else alreadyFulfilled
    }

    private fun setSelectedTotals(numOf: Int, totalAmount: Double) {
        // The count appears in the header only when positive, for example "Total(3)". Zero shows a
        // plain "Total".
        totalAmountHeader.text = if (numOf > 0) "Total($numOf)" else "Total"
        totalAmountText.text = StringUtil.getCurrencyString(totalAmount)
    }

    /**
     * A guest sees the guest header, but no share, favourite, owner buttons, edit header or email
     * opt-ins.
     */
    private fun configureAsGuest() {
        registryShareContainer.visibility = View.GONE
        registryFavouriteContainer.visibility = View.GONE
        bagItemEditOrHeaderView.visibility = View.GONE
        guestHeader.visibility = View.VISIBLE
        registryOwnerButtonContainer.visibility = View.GONE
        weeklyUpdatesCheckbox.visibility = View.GONE
        dailyUpdatesCheckbox.visibility = View.GONE
    }

    /**
     * An owner gets the share action, the edit header, the owner buttons and both email opt-ins.
     * The favourite container stays hidden.
     */
    private fun configureAsOwner() {
        registryShareContainer.visibility = View.VISIBLE
        registryFavouriteContainer.visibility = View.GONE
        bagItemEditOrHeaderView.visibility = View.VISIBLE
        guestHeader.visibility = View.GONE
        registryOwnerButtonContainer.visibility = View.VISIBLE
        weeklyUpdatesCheckbox.visibility = View.VISIBLE
        dailyUpdatesCheckbox.visibility = View.VISIBLE
    }

    // region CompositeRecyclerAdapter for registry list
    private class GiftRegistryCartAdapter : CompositeRecyclerAdapter() {

        /**
         * This is the only child adapter, and it is passed this parent so the composite can host
         * its rows.
         */
        private val itemsAdapter = BagItemsCompositeAdapter(this)

        init {
            // The child is registered at construction, so it is in place before the recycler
            // attaches this adapter.
            start(itemsAdapter)
        }

        fun updateList(bagItems: List<BagItemData>, isGuest: Boolean) {
            // The second list is passed empty, and isRegistry is fixed to true for this screen.
            this.itemsAdapter.updateItems(bagItems, listOf(), isRegistry = true, isGuest = isGuest)
        }

        /**
         * The call is forwarded to the child adapter, which holds the actual selection state.
         */
        fun setIsSelectable(isSelectable: Boolean) {
            this.itemsAdapter.setIsSelectable(isSelectable)
        }

        fun hideRemoveAllButton() = this.itemsAdapter.hideRemoveAllButton()

        /**
         * The selection, quantity and click streams all come from the child adapter. The
         * controller shares the first two before handing them to the view model.
         */
        fun selectedItems(): Observable<List<BagItemData>> = this.itemsAdapter.selectedItems()

        fun quantitiesUpdated(): Observable<BagQuantityUpdate> = this.itemsAdapter.quantityUpdated()

        fun itemClicked(): Observable<BagItemData> = this.itemsAdapter.bagItemClicked()
    }
    // endregion
}
