/*
 * Shows a selectable list of checkout addresses, with a header row above them and an add-address
 * footer below, on top of a radio-button composite adapter. Callers pass the addresses and an
 * optional selected one to update. It reorders the list when needed and hands the list and the
 * selected index to the base class. Positions map to three view types, and each type inflates its
 * own layout through its view holder. The footer's button forwards clicks to a listener set with
 * setOnAddAddressClicked, which may be set before or after binding.
 */
package app.mad.libs.mageclient.screens.bag.payment.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.RadioButtonCompositeAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

class PaymentAddressAdapter(recyclerAdapter: CompositeRecyclerAdapter) : RadioButtonCompositeAdapter<CheckoutAddress>(recyclerAdapter, true, true) {

    object HeaderViewType : ViewType()
    object FooterViewType : ViewType()
    object DeliveryViewType : ViewType()

    private var addAddressClickedListener: AddAddressClickedListener? = null
    override fun getViewTypes(): List<ViewType> = listOf(HeaderViewType, FooterViewType, DeliveryViewType)

    /**
     * Builds the holder for the view type by inflating the layout constant from that holder's
     * companion; any type other than the three declared ones throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType) =
        when (viewType) {
            is HeaderViewType -> HeaderViewHolder(
                inflateLayout(parent,
                    HeaderViewHolder.Layout
                )
            )

            is DeliveryViewType -> DeliveryOptionViewHolder(
                inflateLayout(parent,
                    DeliveryOptionViewHolder.Layout
                )
            )

            is FooterViewType -> FooterViewHolder(
                inflateLayout(parent,
                    FooterViewHolder.Layout
                )
            )

            else -> throw Exception()
        }

    // Header first, footer after the last address
    override fun viewType(position: Int): ViewType = when (position) {
        // Data rows are shifted by one for the header, so with three addresses, positions 1 to 3
        // are addresses and position 4 is the footer.
        0 -> HeaderViewType
        dataList().size + 1 -> FooterViewType
        else -> DeliveryViewType
    }

    // A selected address missing from the list is shown first
    fun update(data: List<CheckoutAddress>, selectedItem: CheckoutAddress?) {
        // A selected address found in data passes its own index. One not found is put first and
        // gets index 0, so data [A, B] with selected C becomes [C, A, B] with index 0. With no
        // selection, null is passed.
        selectedItem?.let {
            if (data.contains(it)) {
                val indexOfSelected = data.indexOf(it)
                super.update(data, indexOfSelected)
            } else {
                val finalList = listOf(it) + (data - it)
                super.update(finalList, 0)
            }
        } ?: run { super.update(data, null) }
    }

    fun setOnAddAddressClicked(function: () -> Unit) {
        // Each call replaces the previous listener, wrapping the lambda in the listener interface.
        this.addAddressClickedListener = object : AddAddressClickedListener {
            override fun addAddressClicked() = function()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)
        when (viewHolder) {
            is FooterViewHolder -> {
                // The listener field is read when the click happens, not at bind time, so a click
                // does nothing until setOnAddAddressClicked has been called.
                viewHolder.addAddressButton.setOnClickListener {
                    addAddressClickedListener?.addAddressClicked()
                }
            }
        }
    }

    interface AddAddressClickedListener {
        fun addAddressClicked()
    }


    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.cart_payment_addresses_header
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.cart_delivery_addresses_footer
        }

        val addAddressButton: StandardButton by bindView(R.id.add_address_button)
    }

    /**
     * Radio row for one address; radioSelected is handed to the base holder as its radio view.
     */
    class DeliveryOptionViewHolder(view: View) : RadioButtonCompositeAdapter.RadioButtonViewHolder<CheckoutAddress>(view) {
        companion object {
            const val Layout = R.layout.cart_delivery_address_radio
        }

        private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
        private val addressDefaultTag: AppCompatTextView by bindView(R.id.address_default_tag)
        private val addressNameText: AppCompatTextView by bindView(R.id.address_name_text)
        private val streetAddressText: AppCompatTextView by bindView(R.id.street_address_text)
        private val addressPhoneText: AppCompatTextView by bindView(R.id.address_phone_text)

        /**
         * Fills the name, street and phone lines from the address's display strings.
         */
        override fun onUpdate(option: CheckoutAddress) {
            addressNameText.text = option.nameString
            streetAddressText.text = option.addressString
            addressPhoneText.text = option.telephoneString
        }

        override fun radioButtonView(): View = radioSelected

    }

}
