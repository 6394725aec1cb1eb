/*
 * Shows a selectable list of physical stores or pick-up points, with a header row first and a last
 * row that is either a "more stores" footer or a location-services prompt. The data list fills
 * rows 1 through its size. viewType picks each row's type from its position and the two flags
 * firstItemSelected and locationEnabled, and bindViewHolder wires that row's buttons to callbacks,
 * a listener or a subject. Callers change the rows through the two update overloads,
 * setHasLocationEnabled and setBusy.
 */
package app.mad.libs.mageclient.screens.bag.delivery.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.RadioButtonCompositeAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

import za.callelix.mrp.util.setVisibilityFromBoolean

class DeliveryStoreAdapter<T>(recyclerAdapter: CompositeRecyclerAdapter,
                              val ofType : Type)

    : RadioButtonCompositeAdapter<T>(
        recyclerAdapter = recyclerAdapter,
        hasHeader = true,
        hasFooter = true) {

    /**
     * Busy state for the footer button, applied each time the footer is bound; setBusy changes it
     * and refreshes that row.
     */
    var moreStoresBusy = false

    /**
     * True only after update(data, selectedItem) was given a non-null item that it prepended at
     * index 0; it decides row 1's type and hides the header's button.
     */
    private var firstItemSelected = false

    override fun getViewTypes(): List<ViewType> {
        return listOf(HeaderViewType,
                FooterViewType,
                DeliveryViewType,
                DeliveryViewTypeWithButton,
                RequestLocationServicesViewType)
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, HeaderViewHolder.Layout))
            is DeliveryViewType -> DeliveryStoreViewHolder<T>(inflateLayout(parent, DeliveryStoreViewHolder.Layout))
            is DeliveryViewTypeWithButton -> DeliveryStoreViewHolderWithButton<T>(inflateLayout(parent, DeliveryStoreViewHolder.Layout))
            is FooterViewType -> FooterViewHolder(inflateLayout(parent, FooterViewHolder.Layout))
            is RequestLocationServicesViewType -> LocationServicesRequestViewHolder(inflateLayout(parent, LocationServicesRequestViewHolder.Layout))
            else -> throw Exception()
        }
    }

    private var locationEnabled = false
    /**
     * Row layout is header at 0, data rows at 1..size, and the final row at size + 1. For example,
     * with 3 items the final row is position 4. With an empty list, position 1 equals size + 1,
     * and that branch is tested first, so row 1 becomes the footer or prompt instead of a store
     * row.
     */
    override fun viewType(position: Int): ViewType {
        return when (position) {
            0 -> HeaderViewType
            dataList().size + 1 -> if (!locationEnabled) RequestLocationServicesViewType else FooterViewType
            1 -> if (firstItemSelected) DeliveryViewTypeWithButton else DeliveryViewType // when the first item is the pre-selected one, it gets a view type with a button
            else -> DeliveryViewType
        }
    }

    val findAStoreButtonTapSubject: PublishSubject<Unit> = PublishSubject.create()

    val allowLocationServicesButtonTapSubject: PublishSubject<Unit> = PublishSubject.create()

    var findStoreClicked : () -> Unit = {}

    /**
     * The parent binds first, then the extra wiring for the row's concrete holder type is added.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)
        if (viewHolder is FooterViewHolder) {
            viewHolder.busy(moreStoresBusy)
            // The safe call makes the tap do nothing until setOnMoreStoresClicked has installed a
            // listener.
            viewHolder.button.setOnClickListener { moreStoresClickedListener?.moreStoresClicked() }
        }
        else if (viewHolder is HeaderViewHolder){
            // The header's own find-a-store button shows only when no pre-selected item sits in
            // row 1, because that row carries the same button instead.
            viewHolder.setupButton(!firstItemSelected, type = ofType)
            viewHolder.buttonText.setOnClickListener { findStoreClicked() }
        }
        else if(viewHolder is DeliveryStoreViewHolderWithButton<*>) {
            // Holders are reused only within their view type, so the button is shown or hidden
            // explicitly on each bind rather than left from init.
            if (position == 1 && firstItemSelected) viewHolder.setupButton(true, type = ofType) { findStoreClicked()  }
            else viewHolder.setupButton(false, type = ofType) { findStoreClicked()  }
        }
        else if (viewHolder is LocationServicesRequestViewHolder) {
            viewHolder.setupButton(allowLocationServicesButtonTapSubject)
        }
    }

    /**
     * Resets the flag before delegating, so an index-based selection never gives row 1 the type
     * with a button.
     */
    override fun update(data: List<T>, selectedItemIndex: Int?) {
        firstItemSelected = false
        super.update(data, selectedItemIndex)
    }

    /**
     * Example: data [A, B] with selected S becomes [S, A, B] selected at 0. Rows are then header,
     * S with button, A, B, and the final row at 4. The super call reaches the parent's index
     * overload, not the override above, so the flag set here survives. S is not removed from data,
     * so a duplicate row appears if data already contains it.
     */
    fun update(data: List<T>, selectedItem: T?) {
        if (selectedItem != null) {
            firstItemSelected = true
            val newData = listOf(selectedItem) + data
            super.update(newData, 0)
        } else {
            super.update(data, null)
        }
    }

    /**
     * A full refresh is needed because the final row switches between the prompt and footer view
     * types.
     */
    fun setHasLocationEnabled(locationEnabled: Boolean) {
        this.locationEnabled = locationEnabled
        Timber.e("Location services enabled: $locationEnabled")
        notifyDataSetChanged()
    }

    object HeaderViewType : ViewType()
    object FooterViewType : ViewType()
    object DeliveryViewType : ViewType()
    object DeliveryViewTypeWithButton : ViewType()
    object RequestLocationServicesViewType : ViewType()

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_stores_footer
        }

        val button: StandardButton by bindView(R.id.button)

        fun busy(isBusy: Boolean) {
            if(isBusy) button.busy() else button.idle()
        }
    }

    class LocationServicesRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_location_prompt
        }

        val button: StandardButton by bindView(R.id.allow_location_services_button)

        fun setupButton(subject: PublishSubject<Unit>) {
            button.setOnClickListener {
                subject.onNext(Unit)
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_stores_header
        }

        val buttonText : AppCompatTextView by bindView(R.id.find_a_store_button_text)
        val button : View by bindView(R.id.find_a_store_button)
        val headerText : AppCompatTextView by bindView(R.id.header_text)
        val divider : View by bindView(R.id.bottom_divider)

        fun setupButton(showButton : Boolean, type: Type) {
            when(type)
            {
                // The when covers both Type values, so header and button texts are always set for
                // the configured type.
                Type.PICKUP -> { headerText.text = "Pick-up Point"; buttonText.text = "Find a Pargo Pick Up Point"}
                Type.MRP_STORE -> { headerText.text = "Store"; buttonText.text = "Find a Store" }
            }

            // The divider is shown exactly when the button is hidden, so the header ends with one
            // of the two.
            button.setVisibilityFromBoolean(showButton)
            divider.setVisibilityFromBoolean(!showButton)
        }
    }

    open class DeliveryStoreViewHolder<T>(view: View) : RadioButtonCompositeAdapter.RadioButtonViewHolder<T>(view) {

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_stores_radio
        }

        private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)

        override fun radioButtonView() = radioSelected

        private val selectStoreResultDistance: TextView by bindView(R.id.select_store_result_distance)
        private val selectStoreResultName: TextView by bindView(R.id.select_store_result_name)
        private val selectStoreSubTitle: TextView by bindView(R.id.select_store_sub_title)

        /**
         * Only PhysicalStore and ShippingPickUpPoint options are mapped. For any other type, store
         * stays null and the row's views keep whatever a previous bind left in them.
         */
        override fun onUpdate(option: T) {

            var store: Store? = null

            if (option is PhysicalStore) {
                store = Store(nameString = option.storeName,
                        addressString = option.physicalAddress,
                        distanceKm = option.distance?.toInt())
            } else if (option is ShippingPickUpPoint) {
                store = Store(nameString = option.storeName,
                        addressString = if(option.address2 == null) option.address1 else "${option.address1}, ${option.address2}",
                        distanceKm = option.distance?.toInt())
            }

            store?.let {
                if (it.distanceKm != null) {
                    // The distance is converted with toInt and capped, so 1500 shows "999km" and 3
                    // shows "3km". A missing distance hides the view instead.
                    selectStoreResultDistance.text = "${Math.min(it.distanceKm, 999)}km"
                    selectStoreResultDistance.visibility = View.VISIBLE
                } else {
                    selectStoreResultDistance.visibility = View.GONE
                }

                selectStoreResultName.text = it.nameString
                selectStoreSubTitle.text = it.addressString
            }
        }
    }

    class DeliveryStoreViewHolderWithButton<T>(view: View) : DeliveryStoreViewHolder<T>(view) {
        val buttonText : AppCompatTextView by bindView(R.id.find_a_store_button_text)
        val button : View by bindView(R.id.find_a_store_button)

        init {
            // The button starts visible, but setupButton overrides this on every bind.
            button.visibility = View.VISIBLE
        }

        fun setupButton(showButton : Boolean, type: Type, onClick: () -> Unit) {

            when(type) {
                Type.PICKUP -> { buttonText.text = "Find a Pargo Pick Up Point" }
                Type.MRP_STORE -> { buttonText.text = "Find a Store" }
            }

            button.setVisibilityFromBoolean(showButton)

            button.setOnClickListener {
                onClick()
            }
        }
    }


    data class Store(val nameString: String,
                     val addressString: String,
                     val distanceKm: Int?)

    /**
     * Set through setOnMoreStoresClicked; null until then, so footer taps are ignored.
     */
    private var moreStoresClickedListener: MoreStoresClickedListener? = null

    fun setOnMoreStoresClicked(function: () -> Unit) {
        this.moreStoresClickedListener = object : MoreStoresClickedListener {
            override fun moreStoresClicked() {
                function()
            }
        }
    }

    interface MoreStoresClickedListener {

        fun moreStoresClicked()
    }

    fun setBusy(busy: Boolean) {
        this.moreStoresBusy = busy

        // Refreshes the last row, the footer slot. Only a FooterViewHolder receives the busy state
        // when bound, so nothing visible changes while that row is the location prompt.
        notifyItemChanged(itemCount() - 1)
    }

    
    enum class Type {  PICKUP, MRP_STORE }
}
