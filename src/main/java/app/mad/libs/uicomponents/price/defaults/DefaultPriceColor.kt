/*
 * Holds the three context-resolved colours for price text: the struck-through old price, the
 * standard price and the special price.
 */
package app.mad.libs.uicomponents.price.defaults

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.context.ContextualColor

object DefaultPriceColor {
    val strikethroughColor = ContextualColor(R.color.price_strikethrough_color)
    val standardColor = ContextualColor(R.color.price_standard_color)
    val specialColor = ContextualColor(R.color.price_special_color)
}
