/*
 * Shows checkout addresses as a radio-selectable list in a composite recycler, with a header row
 * before them and a footer row holding an add-address button. The update method settles which
 * address is selected, moving a selected address that is missing from the list to the front, and
 * then hands off to the base radio adapter. Positions map to view types: position 0 is the header,
 * dataList().size + 1 is the footer, and every position in between is an address row. Footer
 * button clicks reach the lambda given to setOnAddAddressClicked.
 */
package app.mad.libs.mageclient.screens.bag.delivery.adapters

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

class DeliveryAddressAdapter(recyclerAdapter: CompositeRecyclerAdapter, hasFooter: Boolean = true) : RadioButtonCompositeAdapter<CheckoutAddress>(recyclerAdapter, true, hasFooter) {

    /**
     * Stays null until setOnAddAddressClicked is called, so footer clicks before then do nothing.
     */
    private var addAddressClickedListener: AddAddressClickedListener? = null

    object HeaderViewType : ViewType()
    object FooterViewType : ViewType()
    object DeliveryViewType : ViewType()
    object RequestLocationViewType : ViewType()

    /**
     * These are the three types that viewType can return and that viewHolderForType can build.
     */
    override fun getViewTypes(): List<ViewType> = listOf(HeaderViewType, FooterViewType, DeliveryViewType)

    /**
     * Membership and index use the address's equals. For example, data [A, B] with selected B
     * passes index 1, and selected C gives [C, A, B] with index 0.
     */
    fun update(data: List<CheckoutAddress>, selectedItem: CheckoutAddress?) {
        if (selectedItem != null) {
            if (data.contains(selectedItem)) {
                super.update(data, data.indexOf(selectedItem))
            } else {
                // The selected address is not in the list, so it is placed first and selected
                super.update(listOf(selectedItem) + (data - selectedItem), 0)
            }
        } else {
            // With no selection, the list is passed through unchanged and no index is selected.
            super.update(data, null)
        }
    }

    /**
     * Any type other than header, address or footer throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, HeaderViewHolder.Layout))
            is DeliveryViewType -> DeliveryOptionViewHolder(inflateLayout(parent, DeliveryOptionViewHolder.Layout))
            is FooterViewType -> FooterViewHolder(inflateLayout(parent, FooterViewHolder.Layout))
            else -> throw Exception()
        }
    }

    /**
     * With three addresses, position 0 is the header, positions 1 to 3 are addresses and position
     * 4 is the footer.
     */
    override fun viewType(position: Int): ViewType {
        return when {
            position == 0 -> HeaderViewType
            position == dataList().size + 1 -> FooterViewType
            else -> DeliveryViewType
        }
    }

    /**
     * Base binding runs first. The footer click handler reads the listener field when clicked, so
     * a listener set after binding still takes effect.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)
        when (viewHolder) {
            is FooterViewHolder -> viewHolder.addAddressButton.setOnClickListener { this.addAddressClickedListener?.addAddressClicked() }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_addresses_header
        }
    }

    class FooterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_addresses_footer
        }
        val addAddressButton: StandardButton by bindView(R.id.add_address_button)
    }

    class DeliveryOptionViewHolder(view: View) : RadioButtonViewHolder<CheckoutAddress>(view) {

        override fun onUpdate(option: CheckoutAddress) {
            addressNameText.text = option.nameString
            streetAddressText.text = option.addressString
            addressPhoneText.text = option.telephoneString
        }

        /**
         * Supplies the selected-state image to the base radio holder as its radio view.
         */
        override fun radioButtonView(): View = radioSelected

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_address_radio
        }

        private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
        private val addressDefaultTag: AppCompatTextView by bindView(R.id.address_default_tag)
        private val addressNameText: AppCompatTextView by bindView(R.id.address_name_text)
        private val streetAddressText: AppCompatTextView by bindView(R.id.street_address_text)
        private val addressPhoneText: AppCompatTextView by bindView(R.id.address_phone_text)
    }

    interface AddAddressClickedListener {
        fun addAddressClicked()
    }

    /**
     * Replaces any earlier listener, so only the most recent lambda is called.
     */
    fun setOnAddAddressClicked(function: () -> Unit) {
        this.addAddressClickedListener = object: AddAddressClickedListener {
            override fun addAddressClicked() {
                function()
            }
        }
    }
}
