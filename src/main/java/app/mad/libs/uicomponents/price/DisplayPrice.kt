/*
 * Contract for a price that renders itself as styled text at one of four display sizes.
 */
package app.mad.libs.uicomponents.price

import android.content.Context
import android.text.Spannable

interface DisplayPrice {
    fun priceSpannable(context: Context, size: Size): Spannable

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE,
        MAX
    }
}
