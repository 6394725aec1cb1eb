/*
 * Turns the platform's minimum and maximum price range into a Standard, Range or Markdown Price,
 * formatting every amount with PriceFormatter in the response's currency. A missing regular
 * minimum price, currency or final minimum price throws ResponseDecodingFailed. The when branches
 * are tried in order, so the first matching case wins.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.PriceRangeFragment

fun PriceRangeFragment.asDomainEntity(): Price {
    val regularPrice: Double =
        minimum_price.regular_price.value ?: throw PlatformException.ResponseDecodingFailed
    // A zero regular price falls back to the final price, or to 0.0 when that is missing too.
    val minPrice: Double = if (regularPrice != 0.00) {
        regularPrice
    } else {
        minimum_price.final_price.value ?: 0.00
    }
    val currency = minimum_price.regular_price.currency?.rawValue
    if (currency != null) {

        // This is read only once the currency is known, so a missing currency is reported before a
        // missing final price.
        val formattedFinalPrice: Double =
            minimum_price.final_price.value ?: throw PlatformException.ResponseDecodingFailed

        // Final prices below 1 fall back to the regular price
        val finalPrice: Double =
            if (formattedFinalPrice < 1.0) regularPrice else formattedFinalPrice

        val maxRegularPrice = maximum_price?.regular_price?.value
        val maxFinalPrice = maximum_price?.final_price?.value
        // Applies the same below-1 fallback to the maximum; every maximum value is null when
        // maximum_price is absent.
        val finalMaxPrice = if (maxFinalPrice != null && maxFinalPrice < 1) maxRegularPrice else maxFinalPrice

        val priceFormatter = PriceFormatter(currency)

        // Example: min regular 100 and final 80 with no maximum fall to the fifth branch, giving
        // Markdown(100, 80); min 100/100 with max 200/200 reach the third branch, giving
        // Range(100, 200).
        return when {
            minPrice == finalPrice && maximum_price == null ->
                Price.Standard(priceFormatter.format(minPrice))
            minPrice == maxRegularPrice && finalPrice == finalMaxPrice && maxRegularPrice == finalMaxPrice ->
                Price.Standard(priceFormatter.format(minPrice))
            maxFinalPrice != null && finalMaxPrice != null && finalPrice != finalMaxPrice ->
                Price.Range(priceFormatter.format(finalPrice), priceFormatter.format(finalMaxPrice))
            maxRegularPrice != null && minPrice != maxRegularPrice && finalPrice != finalMaxPrice ->
                Price.Range(priceFormatter.format(minPrice), priceFormatter.format(maxRegularPrice))
            ((minPrice != finalPrice && maximum_price == null) || (minPrice == maxRegularPrice && minPrice != finalPrice)) ->
                Price.Markdown(priceFormatter.format(minPrice), priceFormatter.format(finalPrice))
            maxRegularPrice != null && finalMaxPrice != null && finalMaxPrice != maxRegularPrice ->
                Price.Markdown(priceFormatter.format(maxRegularPrice), priceFormatter.format(finalMaxPrice))
            maxRegularPrice != null && finalMaxPrice != null &&
                ((minPrice != maxRegularPrice) && (minPrice != finalPrice) && (maxRegularPrice != finalMaxPrice)) ->
                Price.DiscountedRange(
                    priceFormatter.format(minPrice),
                    priceFormatter.format(maxRegularPrice),
                    priceFormatter.format(finalPrice),
                    priceFormatter.format(finalMaxPrice)
                )
            else ->
                Price.Standard(priceFormatter.format(minPrice))
        }
    } else {
        // A missing currency cannot be formatted, so it is treated as a decoding failure.
        throw PlatformException.ResponseDecodingFailed
    }
}
