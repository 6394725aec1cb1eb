/*
 * Header row above out-of-stock bag items, holding a remove-all button that callers can hide or
 * fetch to attach actions.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

class OutOfStockHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        val layout = R.layout.out_of_stock_bag_item_header
    }

    private val removeAllButton: StandardButton by bindView(R.id.out_of_stock_remove_all_button)

    fun hideRemoveAllButton() {
        // GONE removes the button from layout so it takes no space.
        removeAllButton.visibility = View.GONE
    }

    fun removeAllButton(): StandardButton {
        return removeAllButton
    }
}
