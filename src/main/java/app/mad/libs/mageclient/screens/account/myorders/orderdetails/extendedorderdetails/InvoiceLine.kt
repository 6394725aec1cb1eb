/*
 * Builds one invoice row as a RelativeLayout, with a description pinned to the start edge and,
 * when a price is given, a formatted price pinned to the end edge, both centred vertically. The
 * flags choose the styling: subItem indents and greys the description, and boldItem uses semibold
 * text with extra space above. totalLine builds the bold Total row.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.dpToPx
import app.mad.libs.uicomponents.util.getColorResource

import java.text.DecimalFormat

class InvoiceLine(
        context: Context,
        description: String,
        price: Float? = null,
        subItem: Boolean = false,
        boldItem: Boolean = false): RelativeLayout(context){

    init {
        // The row fills the width of a LinearLayout parent, so start and end alignment push the
        // description and the price to opposite edges.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        addView(itemDescription(description, subItem, boldItem))
        // With a null price only the description is added, as for heading rows.
        price?.let {
            // Deal with commas etc.
            var stringPrice = DecimalFormat("R#,##0.00").format(price)
            addView(priceText(stringPrice, boldItem))
        }
    }

    private fun itemDescription(description: String, subItem: Boolean, boldItem: Boolean): TextView {
        val descriptionTextView = AppCompatTextView(context)
        descriptionTextView.text = description
        var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_START)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        // The same params object is changed below, so margins set after this assignment still
        // apply when the view is laid out.
        descriptionTextView.layoutParams = params
        // subItem is checked first, so a row flagged both subItem and boldItem gets sub-item
        // styling on its description, while priceText still makes its price bold.
        if (subItem) {
            descriptionTextView.setTextAppearance(R.style.Body2)
            descriptionTextView.setTextColor(getColorResource(context, R.color.dark_half_opacity))
            // The 8dp start margin indents sub-items under their heading.
            params.marginStart = dpToPx(context, 8)
            params.topMargin = dpToPx(context, 3)
            params.bottomMargin = dpToPx(context, 3)
        } else if (boldItem) {
            descriptionTextView.setTextAppearance(R.style.Body1Semi)
            descriptionTextView.setTextColor(getColorResource(context, R.color.black))
            params.marginStart = dpToPx(context,0)
            // The 26dp top margin sets the bold row apart from the rows above it.
            params.topMargin = dpToPx(context,26)
            params.bottomMargin = dpToPx(context, 3 )
        } else {
            descriptionTextView.setTextAppearance(R.style.Body2)
            descriptionTextView.setTextColor(getColorResource(context, R.color.black))
            params.marginStart = dpToPx(context,0)
            params.topMargin = dpToPx(context,3)
            params.bottomMargin = dpToPx(context, 3 )
        }

        return descriptionTextView
    }

    private fun priceText(price: String, boldItem: Boolean): TextView {
        val priceTextView = AppCompatTextView(context)
        priceTextView.text = price
        var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        priceTextView.layoutParams = params

        priceTextView.setTextColor(getColorResource(context, R.color.black))
        // The price is never indented or greyed; only boldItem changes its style.
        priceTextView.setTextAppearance(if (boldItem) R.style.Body1Semi else R.style.Body2)

        return priceTextView
    }


    companion object {
        /**
         * No subItem flag is passed, so the description takes the bold branch.
         */
        fun totalLine(context: Context, price: Float): InvoiceLine {
            return InvoiceLine(context, "Total", price, boldItem = true)
        }
    }


}
