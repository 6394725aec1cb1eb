/*
 * Builds the product listing's top bar by inflating its layout into itself. It hands out the
 * clicks on the sort, filter and layout buttons as Rx streams for a caller to subscribe to.
 */
package app.mad.libs.mageclient.screens.product.listing.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

class ProductListingControlBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val sortButton: ViewGroup by bindView(R.id.product_listing_sort_button)
    private val filterButton: ViewGroup by bindView(R.id.product_listing_filter_button)
    private val layoutButton: ViewGroup by bindView(R.id.product_listing_layout_button)

    init {
        // Passing true attaches the inflated views as children of this bar, which is where the
        // three button fields look up their ids.
        LayoutInflater.from(context).inflate(R.layout.plp_top_bar, this, true)
    }

    fun toggleLayout(): Observable<Unit> {
        return layoutButton.clicks()
    }
    fun sortClicked(): Observable<Unit> {
        return sortButton.clicks()
    }

    fun filterClicked(): Observable<Unit> {
        return filterButton.clicks()
    }
}
