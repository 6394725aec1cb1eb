/*
 * Builds the domain cart summary from a summary fragment and attaches the division passed in by
 * the caller.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment

/**
 * The currency code is uppercased, and a missing currency throws ResponseDecodingFailed, while a
 * missing grand total value becomes 0.0f. The total quantity is converted to Int.
 */
internal fun CartSummaryFragment.asDomainEntity(division: Division): Cart.Summary {
    return Cart.Summary(
        id = this.id,
        division = division,
        totalQuantity = this.total_quantity.toInt(),
        grandTotal = Money(
            currency = this.prices?.grand_total?.currency?.rawValue?.uppercase()
                ?: throw PlatformException.ResponseDecodingFailed,
            value = this.prices?.grand_total?.value?.toFloat() ?: 0.0f,
        )
    )
}
