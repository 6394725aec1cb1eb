/*
 * Maps each domain price variant to a display price from the UI components, so standard,
 * marked-down, ranged and discounted-range prices can be rendered.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.uicomponents.price.DisplayPrice
import app.mad.libs.uicomponents.price.defaults.FromToPrice
import app.mad.libs.uicomponents.price.defaults.SpecialFromToPrice
import app.mad.libs.uicomponents.price.defaults.SpecialPrice
import app.mad.libs.uicomponents.price.defaults.StandardPrice

/**
 * The when has no else branch, so a new Price case must be mapped here. The marked-down values
 * always come before the original ones.
 */
fun Price.toDisplayPrice(): DisplayPrice = when (this) {
    is Price.Standard -> StandardPrice(price)
    is Price.DiscountedRange -> SpecialFromToPrice(
            FromToPrice(markedDownLowPrice, markedDownHighPrice),
            FromToPrice(originalLowPrice, originalHighPrice))
    is Price.Markdown -> SpecialPrice(markedDownPrice, originalPrice)
    is Price.Range -> FromToPrice(lowPrice, highPrice)
}
