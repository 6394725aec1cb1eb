/*
 * Holds the overflow cell of the swatch row, whose label shows how many swatches are hidden, such
 * as "+ 3 More" for a count of 3.
 */
package app.mad.libs.uicomponents.options.preview

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

class ProductColourMoreTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text by bindView<TextView>(R.id.product_swatch_more_text_view)

    fun moreCount(count: Int) {
        text.text = "+ $count More"
    }
}
