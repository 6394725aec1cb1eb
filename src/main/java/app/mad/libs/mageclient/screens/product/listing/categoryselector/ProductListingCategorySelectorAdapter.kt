/*
 * Shows a list of categories, ticks the selected one and emits the tapped category on a stream.
 * updateCategories replaces the whole list and redraws every row. onBindViewHolder wires each
 * row's click to push the category at that row's position into a PublishSubject, which
 * categorySelected exposes as an Observable. Since it is a PublishSubject, subscribers see only
 * taps made after they subscribe.
 */
package app.mad.libs.mageclient.screens.product.listing.categoryselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.listing.categoryselector.data.ProductListingCategory
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProductListingCategorySelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val productListingCategories: MutableList<ProductListingCategory> = mutableListOf()
    private val categorySelectedSubject: PublishSubject<ProductListingCategory> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_category_selector_item, parent, false)
        return ProductListingCategorySelectorViewHolder(view)
    }

    override fun getItemCount(): Int = productListingCategories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductListingCategorySelectorViewHolder) {
            holder.itemView.setOnClickListener {
                // The list is read when the row is tapped, using the position captured when the
                // row was bound.
                categorySelectedSubject.onNext(productListingCategories[position])
            }

            holder.update(productListingCategories[position])
        }
    }

    fun updateCategories(productListingCategoryList: List<ProductListingCategory>) {
        productListingCategories.clear()
        productListingCategories.addAll(productListingCategoryList)
        // Nothing is diffed against the old list, so every row is rebound.
        notifyDataSetChanged()
    }

    fun categorySelected(): Observable<ProductListingCategory> =
        categorySelectedSubject.hide()

    class ProductListingCategorySelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val categoryItemText by bindView<AppCompatTextView>(R.id.category_selector_item_text)
        private val categoryItemTick by bindView<AppCompatImageView>(R.id.category_selector_item_tick)

        fun update(productListingCategory: ProductListingCategory){
            categoryItemText.text = productListingCategory.name
            // INVISIBLE keeps the tick's space, so text lines up in selected and unselected rows.
            categoryItemTick.visibility = if(productListingCategory.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
