/*
 * A price range joined with " to ", in the standard colour, whatever the size: for example "10"
 * and "20" give "10 to 20".
 */
package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import app.mad.libs.uicomponents.price.DisplayPrice

data class FromToPrice(private val fromPrice: String, private val toPrice: String): DisplayPrice {

    override fun priceSpannable(context: Context, size: DisplayPrice.Size): Spannable {
        return SpannableString("$fromPrice to $toPrice").apply {
            makeTextNormal(context)
        }
    }
}
