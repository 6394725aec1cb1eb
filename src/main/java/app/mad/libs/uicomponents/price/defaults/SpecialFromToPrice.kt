/*
 * A special price range paired with the old range it replaces. At SMALL, MEDIUM and LARGE only the
 * special range is shown, in the special colour. At MAX it is followed by a space and the old
 * range, struck through in the strikethrough colour.
 */
package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.mad.libs.uicomponents.price.DisplayPrice

data class SpecialFromToPrice(private val specialPrice: FromToPrice, private val oldPrice: FromToPrice): DisplayPrice {



    override fun priceSpannable(context: Context, size: DisplayPrice.Size): Spannable {

        return when(size) {
            DisplayPrice.Size.SMALL,
            DisplayPrice.Size.MEDIUM,
            DisplayPrice.Size.LARGE -> {
                SpannableString(specialPrice.priceSpannable(context, size)).apply {
                    makeTextSpecial(context)
                }
            }
            DisplayPrice.Size.MAX -> {
                val specialString = SpannableString(specialPrice.priceSpannable(context, size)).apply {
                    makeTextSpecial(context)
                }

                val oldString = SpannableString(oldPrice.priceSpannable(context, size)).apply {
                    strikethroughText(context)
                }

                // Worked example: a special range "8 to 15" and an old range "10 to 20" give "8 to
                // 15 10 to 20", with only the second half struck through.
                val builder = SpannableStringBuilder().apply {
                    append(specialString)
                    append(" ")
                    append(oldString)
                }

                // valueOf turns the builder into a SpannableString that keeps the appended spans,
                // matching the type the other branch returns.
                SpannableString.valueOf(builder)
            }
        }
    }
}
