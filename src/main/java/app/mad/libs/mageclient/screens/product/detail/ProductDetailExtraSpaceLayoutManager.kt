/*
 * Linear layout manager that prepares off-screen rows for the product page.
 */
package app.mad.libs.mageclient.screens.product.detail

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of the product page's sections that lays out extraSpace pixels past the viewport,
 * so the sections below (options, tabs, related items) are bound and start loading before they
 * scroll in.
 */
class ProductDetailExtraSpaceLayoutManager(
    context: Context?,
    private val extraSpace: Int = 1200
) : LinearLayoutManager(context) {

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        // Adds to the default amount: a default of 0 plus the 1200 given here lays out 1200 pixels
        // beyond the visible area.
        return super.getExtraLayoutSpace(state) + extraSpace
    }
}
