/*
 * Pixel text sizes for prices, one per DisplayPrice.Size, each resolved from a dimension resource
 * against a context.
 */
package app.mad.libs.uicomponents.price.defaults

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.context.ContextualPixelDimension

object DefaultTextSize {
    val PRICE_TEXT_SIZE_SMALL = ContextualPixelDimension(R.dimen.pixel_size_small)
    val PRICE_TEXT_SIZE_MEDIUM = ContextualPixelDimension(R.dimen.pixel_size_medium)
    val PRICE_TEXT_SIZE_LARGE = ContextualPixelDimension(R.dimen.pixel_size_large)
    val PRICE_TEXT_SIZE_MAX = ContextualPixelDimension(R.dimen.pixel_size_max)
}
