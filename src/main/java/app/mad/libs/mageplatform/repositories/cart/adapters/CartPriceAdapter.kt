/*
 * Builds the catalog Price for a cart line by comparing the regular price for the quantity with
 * the row total including tax. Both amounts are formatted as strings, and when the strings differ
 * the line is shown as a markdown.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartItemPricesFragment

fun CartItemPricesFragment.Prices.asDomainEntity(qty: Int): Price {
    // Only checked for presence: the unit price value itself is not used afterwards.
    price.value ?: throw PlatformException.UnexpectedNullException
    val regularPrice = item_regular_price?.value ?: throw PlatformException.UnexpectedNullException
    val rowTotal = row_total_including_tax.value
    val code = price.currency?.rawValue
    total_item_discount?.value?.equals(0.0)

    // The row total takes its currency from the unit price.
    val discounted = Money(currency = code ?: throw PlatformException.UnexpectedNullException,
        value = rowTotal?.toFloat() ?: throw PlatformException.UnexpectedNullException).toString()
    // The regular unit price is multiplied by the quantity, so 100.0 × 3 gives 300.0 to compare
    // against the row total.
    val original = Money(currency = code, value = (regularPrice * qty).toFloat()).toString()

    // A differing regular price means the item is marked down.
    return if (original != discounted) {
        Price.Markdown(originalPrice = original, markedDownPrice = discounted)
    } else {
        Price.Standard(discounted)
    }
}
