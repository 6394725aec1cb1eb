/*
 * Binds one bag product row onto a CartItemView from a BagItemData plus flags for registry, guest,
 * zero-quantity and selectability. update works out a maximum and selected quantity first, then
 * pushes text, price, stock, selection and quantity callbacks into the view. Registry guests get
 * extra limits: quantity capped by what is still needed and selection disabled when nothing can be
 * bought. Assembly assistance and the limited-stock note are set last, and both can override
 * earlier view state.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.extensions.components.toDisplayPrice
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.cart.CartItemView
import app.mad.libs.uicomponents.price.DisplayPrice

class BagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val layout = R.layout.detail_bag_item
    }

    private val cartItemView: CartItemView by bindView(R.id.cart_item_view)

    /**
     * Exposed so callers can reach the product image and find-in-store button inside the cart item
     * view.
     */
    val imageView: ImageView
        get() = cartItemView.getImage()

    val findInStoreButton: StandardButton
        get() = cartItemView.getFindInStore()

    fun update(
        bagItemData: BagItemData,
        isSelectable: Boolean,
        showAssemblyAssistance: Boolean = true,
        onItemSelection: (Boolean) -> Unit,
        onQtyUpdated: (Int) -> Unit,
        onCheckboxUpdated: (Boolean) -> Unit,
        isRegistry: Boolean,
        isGuest: Boolean,
        isZeroAllowed: Boolean
    ) {
        val isRegistryGuest = isRegistry && isGuest

        // Example: requested 5 and fulfilled 2 gives remaining 3, the maximum for a registry
        // guest; every other user gets 100. A missing request counts as 100 and a missing
        // fulfilment as 0.
        val maxQty = run {
            val requestedQuantity = bagItemData.quantityRequested ?: 100
            var remainingQuantity = requestedQuantity - (bagItemData.quantityFulfilled ?: 0)

            // Over-fulfilment, such as requested 5 and fulfilled 7, would give -2, so it is
            // clamped to 0.
            if (remainingQuantity < 0) remainingQuantity = 0

            if (isRegistryGuest) remainingQuantity
            else 100
        }

        // For registry guests the selected quantity is capped at the remaining quantity
        val selectedQuantity = bagItemData.updatedQuantity
            ?: if (isRegistryGuest && maxQty <= bagItemData.quantity) maxQty else bagItemData.quantity

        // Only registry guests can be blocked, either when the item is out of stock or when the
        // maximum is 0.
        val isSelectionDisabled = isRegistryGuest && (!bagItemData.isInStock || maxQty < 1)
        val productImageUrl = bagItemData.imageUrl.firstOrNull()

        cartItemView.setImageUrl(productImageUrl ?: "")
        cartItemView.setProductNameText(bagItemData.name)
        cartItemView.setPrice(
                bagItemData.price
                        .toDisplayPrice()
                        .priceSpannable(itemView.context, DisplayPrice.Size.MAX)
        )
        cartItemView.setMaxQty(maxQty)
        // The stepper cannot go below 1 unless zero is allowed.
        cartItemView.setMinQty(if (!isZeroAllowed) 1 else 0)
        cartItemView.setSelectedQty(selectedQuantity, false)
        cartItemView.setProductSkuText(bagItemData.sku)
        cartItemView.setProductCopyText(bagItemData.options?.joinToString(", ") ?: "")
        cartItemView.setIsSelected(bagItemData.isSelected)
        cartItemView.setSelectionDisabled(isSelectionDisabled)
        cartItemView.setOnSelectStatusUpdated(onItemSelection)
        cartItemView.setIsSelectable(isSelectable)
        cartItemView.setInOrOutOfStock(bagItemData.isInStock)
        cartItemView.setOnQtyUpdated(onQtyUpdated)
        cartItemView.setSkuVisibility(!isRegistry) // Show SKU whenever item not associated with a registry, otherwise hide

        // The needed and fulfilled counts show only for registry items that carry a requested
        // quantity, with fulfilment defaulting to 0.
        if (isRegistry && bagItemData.quantityRequested != null) {
            cartItemView.setProductNeededQty(
                bagItemData.quantityRequested!!,
                bagItemData.quantityFulfilled ?: 0
            )
        }

        bagItemData.checkbox?.let { checkbox ->
            cartItemView.showAssemblyAssistance(
                checkbox.label,
                checkbox.price.toFloat(),
                checkbox.selected,
                true
            )
        }

        // This call runs after the one above, so when showAssemblyAssistance is false the option
        // is cleared even if the item has a checkbox.
        if (showAssemblyAssistance && bagItemData.checkbox != null) {
            with(bagItemData.checkbox!!) {
                cartItemView.showAssemblyAssistance(this.label, this.price.toFloat(), this.selected, true)
            }
        } else {
            cartItemView.showAssemblyAssistance("", 0.0f, false, false)
        }
        cartItemView.setOnAssemblyAssistanceUpdated { selected -> onCheckboxUpdated(selected) }

        // Only cart items that need a quantity change before checkout show the limited-stock note.
        if (bagItemData is BagItemData.ForCart && bagItemData.cartProduct.requiresQtyUpdateToCheckout) {
            // A positive salable quantity is shown as the limit; at 0 the item is instead marked
            // out of stock, overriding the stock state set earlier.
            if (bagItemData.cartProduct.salableQty > 0) {
                cartItemView.showLimitedStockText(true, bagItemData.cartProduct.salableQty)
            } else {
                cartItemView.showLimitedStockText(false)
                cartItemView.setInOrOutOfStock(false)
            }
        } else {
            cartItemView.showLimitedStockText(false)
        }
    }
}
