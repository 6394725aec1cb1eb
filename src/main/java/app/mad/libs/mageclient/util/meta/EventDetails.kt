/*
 * Holds the data for one named event: only eventName is required, and every other field defaults
 * to empty, zero or false, except currency, which defaults to "ZAR".
 */
package app.mad.libs.mageclient.util.meta

data class EventDetails(
    val eventName: String,
    val customerDetails: CustomerDetails = CustomerDetails(),
    val contentCategory: String = "",
    val contentIds: List<String> = listOf(),
    val contentName: String = "",
    val contentType: String = "",
    val orderId: String = "",
    val contents: List<Product> = listOf(),
    val currency: String = "ZAR",
    val numberOfItems: Int = 0,
    val searchString: String = "",
    val status: Boolean = false,
    val totalValue: Double = 0.0
)
