/*
 * Shows a regular price in the normal style at every size; size is ignored, so SMALL and MAX look
 * the same.
 */
package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import app.mad.libs.uicomponents.price.DisplayPrice

data class StandardPrice(private val price: String) : DisplayPrice {

    override fun priceSpannable(context: Context, size: DisplayPrice.Size): Spannable {
        return SpannableString(price).apply {
            makeTextNormal(context)
        }
    }
}
