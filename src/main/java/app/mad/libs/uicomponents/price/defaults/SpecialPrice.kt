/*
 * Builds the styled text for a discounted price from two already formatted strings, giving the new
 * price the special style and the old price a strikethrough.
 */
package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.mad.libs.uicomponents.price.DisplayPrice

/**
 * A marked-down price. Only the MAX size also shows the old price, struck through, after it.
 */
data class SpecialPrice(private val specialPrice: String, private val oldPrice: String) : DisplayPrice {

    override fun priceSpannable(context: Context, size: DisplayPrice.Size): Spannable {
        // Styled once and reused for every size.
        val special = SpannableString(specialPrice).apply { makeTextSpecial(context) }
        return when (size) {
            DisplayPrice.Size.SMALL,
            DisplayPrice.Size.MEDIUM,
            DisplayPrice.Size.LARGE -> special
            // valueOf copies the builder and its spans into a SpannableString; for example, "R99"
            // and "R149" give "R99 R149" with the second part struck through.
            DisplayPrice.Size.MAX -> SpannableString.valueOf(SpannableStringBuilder().apply {
                append(special)
                append(" ")
                append(SpannableString(oldPrice).apply { strikethroughText(context) })
            })
        }
    }
}
