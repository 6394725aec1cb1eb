package app.mad.libs.mageclient.screens.bag.delivery.model

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.delivery.adapters.DeliveryOptionAdapter

/**
 * Used to encapsulate delivery method data for display purposes
 *
 * [method] - can be any instance of [ShippingMethod]
 * [title] - String title for given CheckoutOption
 * [subtitle] - String which states customer's order's estimated delivery date
 * [price] - price of selected delivery method
 * [deliveryType] - type of currently used CheckoutOption, based on customer's order's delivery method
 */
data class DeliveryOption(
    val method: ShippingMethod,
    val title: String = method.methodTitle,
    val subtitle: String = "Delivery by ${method.estimatedDeliveryDateFormatted}",
    val price: Float = method.amount.value,
    val deliveryType: DeliveryOptionAdapter.DeliveryType =
        DeliveryOptionAdapter.DeliveryType.typeFromDomain(method.type),
    val times: String = method.workingDays
)
