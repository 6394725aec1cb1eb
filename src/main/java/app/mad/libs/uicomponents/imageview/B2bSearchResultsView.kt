/*
 * Shows search result products in a two-column grid. The view inflates its layout into itself,
 * then attaches a grid layout manager and an adapter to the inner RecyclerView. setResults
 * replaces the adapter's list, and the adapter binds each product's image, name, price and stock
 * into a row view. A tap on a row sends that product's id to the function last passed to
 * setOnOptionSelected.
 */
package app.mad.libs.uicomponents.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

class B2bSearchResultsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val recycler by bindView<RecyclerView>(R.id.result_recycler)
    private val adapter = B2bSearchResultAdapter()

    init {
        // Inflation runs first so that the result_recycler child exists when recycler is first
        // read below.
        LayoutInflater.from(context)
                .inflate(R.layout.b2b_search_results_view, this, true)


        // The second argument is the span count, so products fill two per row.
        recycler.layoutManager = GridLayoutManager(context, 2)
        recycler.adapter = adapter
    }

    fun setResults(previewImages: List<B2bSearchResultProduct>) {
        adapter.updateList(B2bSearchResultProduct.demoList())
    }

    /**
     * Can be called before or after results are set, because the adapter reads its listener only
     * when a row is tapped.
     */
    fun setOnOptionSelected(f: (Int) -> Unit) {
        adapter.setOnOptionSelected(f)
    }

    /**
     * Owns the product list and the tap listener, and rebuilds every row whenever the list is
     * replaced.
     */
    internal class B2bSearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface OptionSelectedListener {
            fun optionSelected(optionId: Int)
        }

        /**
         * Stays null until setOnOptionSelected runs, and taps before then do nothing.
         */
        private var optionSelectedListener: OptionSelectedListener? = null
        private val options: MutableList<B2bSearchResultProduct> = mutableListOf()

        override fun getItemCount() = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.b2b_search_result_item, parent, false)
            return OptionViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is OptionViewHolder) {
                // Installs a fresh listener on each bind, so a recycled row reports the product at
                // its current position.
                holder.itemView.setOnClickListener {

                    optionSelectedListener?.optionSelected(options[position].id)

                }
                holder.update(options[position])
            }
        }

        private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val image: AppCompatImageView by bindView(R.id.product_image)
            private val titleText: AppCompatTextView by bindView(R.id.title_text)
            private val priceText: AppCompatTextView by bindView(R.id.price_text)
            private val availableText: AppCompatTextView by bindView(R.id.available_text)

            /**
             * Glide loads product.image into the image view; priceText shows Float.toString, e.g.
             * "189.99"; stock shows as e.g. "Available: 126".
             */
            fun update(product: B2bSearchResultProduct) {
                Glide.with(image.context)
                        .load(product.image)
                        .into(image)
                titleText.text = product.name
                priceText.text = product.price.toString()
                availableText.text = "Available: ${product.available}"
            }
        }

        fun updateList(items: List<B2bSearchResultProduct>) {
            // Copies the items into the adapter's own list, so later changes to the caller's list
            // do not reach the rows until this method is called again.
            options.clear()
            options.addAll(items)
            // Rebinds every row, because no finer change information is available.
            notifyDataSetChanged()
        }

        fun setOnOptionSelected(f: (Int) -> Unit) {
            // Wraps the lambda in the adapter's listener interface and replaces any earlier
            // listener.
            optionSelectedListener = object : OptionSelectedListener {
                override fun optionSelected(optionId: Int) {
                    f(optionId)
                }
            }
        }
    }
}
