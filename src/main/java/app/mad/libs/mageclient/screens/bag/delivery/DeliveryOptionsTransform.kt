/*
 * Builds the delivery method choices for the cart and picks which one starts selected.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object DeliveryOptionsTransform : Function1<Pair<ShippingData, Cart>, CheckoutOptionSet<DeliveryOption>> {
    override fun invoke(it: Pair<ShippingData, Cart>): CheckoutOptionSet<DeliveryOption> {
        val shippingData = it.first
        val cart = it.second
        val methods = shippingData.shippingMethods.flatMap { method ->
            if (cart.items.any { it.product.isCellular } && cart.items.any { !(it.product.isCellular) })
                if (!method.carrierTitle.contains("Click", true)) listOf(DeliveryOption(method = method)) else listOf()
            else listOf(DeliveryOption(method = method))
        }
        // An externally selected method wins only if it survives the filter. Otherwise the current
        // shipping method's code is matched, and no match gives a null default.
        val default = ClientSideCheckoutState.externallySelectedMethod?.let { selectedMethod -> methods.firstOrNull { it.method.methodCode == selectedMethod.methodCode } }
                ?: methods.firstOrNull { it.method.methodCode == shippingData.currentShipping.selectedShippingMethod?.methodCode }
        return CheckoutOptionSet(methods, default)
    }
}
