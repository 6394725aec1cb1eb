package app.mad.libs.mageclient.screens.bag.delivery.model

/**
 * Basic model for delivery or payment option
 *
 * - An items [List] containing domain's [T]
 * - An optional default selected item
 */
data class CheckoutOptionSet<T>(
    val items: List<T>,
    val defaultSelectedItem: T? = null
)
