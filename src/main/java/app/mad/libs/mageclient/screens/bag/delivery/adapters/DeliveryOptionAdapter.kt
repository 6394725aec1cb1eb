/*
 * Shows delivery options as radio-button rows in a composite recycler list, followed by one footer
 * row of delivery terms. The base RadioButtonCompositeAdapter supplies the option rows and their
 * selection state. This adapter adds the footer by raising the item count by one and giving the
 * last position the footer type. Display flags are kept on the adapter and pushed into each holder
 * whenever it binds: showPromo and showVolumetric rebind at once, while the other two setters only
 * store their flag. A nested sealed type maps domain shipping method types onto four delivery
 * destinations.
 */
package app.mad.libs.mageclient.screens.bag.delivery.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.RadioButtonCompositeAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption
import app.mad.libs.uicomponents.util.bindView

import kotlin.math.roundToInt

import za.callelix.mrp.util.setVisibilityFromBoolean

class DeliveryOptionAdapter(recyclerAdapter: CompositeRecyclerAdapter) : RadioButtonCompositeAdapter<DeliveryOption>(recyclerAdapter, hasHeader = false, hasFooter = false) {

    /**
     * Read when a HeaderViewHolder binds; assigning it directly skips the rebind that showPromo
     * triggers.
     */
    var promoShown: Boolean = false
    /**
     * When true, the footer shows the volumetric terms text and every option row hides its price.
     */
    var volumetricShown: Boolean = false
    var showMtoMessage: Boolean = false
    var showAssemblyCostWarning: Boolean = false

    fun showPromo(shown: Boolean = true) {
        promoShown = shown
        notifyDataSetChanged()
    }

    fun showVolumetric(shown: Boolean = true) {
        volumetricShown = shown
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag without notifying, so the footer changes the next time it is bound.
     */
    fun showMtoMessage(show: Boolean) {
        showMtoMessage = show
    }

    /**
     * Like showMtoMessage, this waits for a later bind to reach the footer.
     */
    fun showAssemblyCostWarning(show: Boolean) {
        showAssemblyCostWarning = show
    }

    override fun getViewTypes() = listOf(DeliveryOptionAdapter.HeaderViewType, DeliveryOptionAdapter.DeliveryViewType, DeliveryOptionAdapter.DeliveryTimesViewType)

    /**
     * Any view type outside the three listed throws a plain Exception.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder =
        when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, HeaderViewHolder.Layout))
            is DeliveryViewType -> DeliveryOptionViewHolder(inflateLayout(parent, DeliveryOptionViewHolder.Layout))
            is DeliveryTimesViewType -> DeliveryTimesViewHolder(inflateLayout(parent, DeliveryTimesViewHolder.Layout))
            else -> throw Exception()
        }

    // One extra row at the end holds the delivery times footer
    override fun itemCount() = if (dataList().isNotEmpty()) super.itemCount() + 1 else super.itemCount()

    /**
     * The last position always gets the footer type. For example, with a base count of 3,
     * itemCount() is 4, positions 0 to 2 are option rows and position 3 is the footer.
     */
    override fun viewType(position: Int) = when (position) {
        itemCount() - 1 -> DeliveryTimesViewType
        else -> {DeliveryViewType}
    }

    /**
     * Base binding runs first to fill option data and radio state. The flags are then applied
     * through safe casts, so each holder receives only the flags it renders.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)

        (viewHolder as? HeaderViewHolder)?.showPromo(promoShown)

        (viewHolder as? DeliveryTimesViewHolder)?.let { holder ->
            holder.showVolumetric(volumetricShown)
            holder.showMtoMessage(showMtoMessage)
            holder.showAssemblyCostWarning(showAssemblyCostWarning)
        }

        (viewHolder as? DeliveryOptionViewHolder)
                ?.hidePrices(volumetricShown)
    }

    object DeliveryViewType: ViewType()
    object HeaderViewType: ViewType()
    object DeliveryTimesViewType: ViewType()

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val promoArea: FrameLayout by bindView(R.id.promo_area)

        fun showPromo(shown: Boolean) {
            promoArea.visibility = if (shown) View.VISIBLE else View.GONE
        }

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_options_header
        }
    }

    class DeliveryTimesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val deliveryText: TextView by bindView(R.id.delivery_times_text)
        private val mtoMessageText: TextView by bindView(R.id.mto_delivery_message)
        private val errorIcon: AppCompatImageView by bindView(R.id.error_icon)
        private val errorText: AppCompatTextView by bindView(R.id.error_text)

        /**
         * Swaps between two terms strings instead of hiding the text, so the footer is never
         * blank.
         */
        fun showVolumetric(show: Boolean) {
            if (show) deliveryText.text = deliveryText.context.getString(R.string.delivery_terms_volumetric)
            else deliveryText.text = deliveryText.context.getString(R.string.delivery_times_t_and_cs)
        }

        fun showMtoMessage(show: Boolean) {
            mtoMessageText.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * The icon and the text always switch visibility together.
         */
        fun showAssemblyCostWarning(show: Boolean) {
            if (show) {
                errorIcon.visibility = View.VISIBLE
                errorText.visibility = View.VISIBLE
            } else {
                errorIcon.visibility = View.GONE
                errorText.visibility = View.GONE
            }
        }

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_times_view
        }
    }

    class DeliveryOptionViewHolder(view: View) : RadioButtonViewHolder<DeliveryOption>(view) {

        private val deliveryTimes: AppCompatTextView by bindView(R.id.delivery_times)
        private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
        private val title: AppCompatTextView by bindView(R.id.title)
        private val subtitle: AppCompatTextView by bindView(R.id.subtitle)
        private val priceText: AppCompatTextView by bindView(R.id.price_text)

        override fun onUpdate(option: DeliveryOption) {
            // The price is rounded before the zero test. For example, 0.4 rounds to 0 and shows
            // FREE, 149.6 shows R150, and any negative price also shows FREE.
            val priceText = if (option.price.roundToInt() <= 0) "FREE" else "R${option.price.roundToInt()}"

            this.title.text = option.title
            this.subtitle.text = option.subtitle
            this.priceText.text = priceText
            this.deliveryTimes.text = option.times + "*"
        }

        /**
         * Hands the selection image to the base radio-button holder as its radio view.
         */
        override fun radioButtonView(): View {
            return radioSelected
        }

        /**
         * The flag is inverted because setVisibilityFromBoolean takes the visible state.
         */
        fun hidePrices(hidden: Boolean) = priceText.setVisibilityFromBoolean(!hidden)

        companion object {
            @JvmField
            val Layout = R.layout.cart_delivery_option_radio
        }
    }

    /**
     * Groups shipping methods into four destinations; more than one domain type can share the same
     * destination.
     */
    sealed class DeliveryType {
        object Address : DeliveryType()
        object Store : DeliveryType()
        object PickUp : DeliveryType()
        object GiftRegistry : DeliveryType()

        companion object {
            /**
             * The when is an expression over the enum, so it must be exhaustive: a new
             * ShippingMethodType stops compilation until it is mapped here. Volumetric click and
             * collect maps to Store, the same as store delivery.
             */
            fun typeFromDomain(type: ShippingMethod.ShippingMethodType): DeliveryType =
                    when (type) {
                        ShippingMethod.ShippingMethodType.DOORTODOOR -> Address
                        ShippingMethod.ShippingMethodType.STOREDELIVERY -> Store
                        ShippingMethod.ShippingMethodType.PICKUPLOCATION -> PickUp
                        ShippingMethod.ShippingMethodType.DOORTODOORGIFTREGISTRY -> GiftRegistry
                        ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT -> Store
                    }
        }
    }
}
