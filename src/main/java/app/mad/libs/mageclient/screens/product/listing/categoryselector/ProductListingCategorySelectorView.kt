/*
 * Wraps the category selector list in a FrameLayout. It inflates its own layout, sets up a
 * vertical RecyclerView with the selector adapter, and forwards category updates in and selection
 * events out through that adapter.
 */
package app.mad.libs.mageclient.screens.product.listing.categoryselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.listing.categoryselector.data.ProductListingCategory
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable

class ProductListingCategorySelectorView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val adapter: ProductListingCategorySelectorAdapter = ProductListingCategorySelectorAdapter()
    private val recycler by bindView<RecyclerView>(R.id.plp_category_selector_recycler)

    init {
        // Inflating comes first because recycler is looked up by id among this view's children.
        LayoutInflater.from(context).inflate(R.layout.plp_category_selector_content, this, true)
        // A LinearLayoutManager built with only a context lays rows out vertically.
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
    }

    fun updateCategories(productListingCategories: List<ProductListingCategory>) {
        adapter.updateCategories(productListingCategories)
    }

    fun categorySelected(): Observable<ProductListingCategory> =
        adapter.categorySelected()
}
