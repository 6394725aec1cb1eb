/*
 * Shows a header row plus one row per SearchCategory inside a composite recycler adapter, and
 * reports taps on a row through a subject. The header and item holders are inflated from separate
 * layouts. The bind lambdas fill in the text at bind time, so title and the row data come from
 * whatever is current when the recycler binds.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.ItemAndHeaderCompositeAdapter
import app.mad.libs.uicomponents.context.ContextualColor
import io.reactivex.subjects.PublishSubject

class ProductSearchCategoryAdapter(
    recyclerAdapter: CompositeRecyclerAdapter
) :
    ItemAndHeaderCompositeAdapter<SearchCategory,
        ProductSearchCategoryAdapter.HeaderViewHolder,
        ProductSearchCategoryAdapter.ItemViewHolder>(
        recyclerAdapter,
        SuggestionHeaderViewType,
        SuggestionViewType
    ) {
    object SuggestionViewType : ViewType()
    object SuggestionHeaderViewType : ViewType()

    /**
     * Read only when the header is bound, so a new title shows once the header row is bound again;
     * ProductSearchRootAdapter switches it between "CATEGORIES" and "RECOMMENDED CATEGORIES".
     */
    var title = "RECOMMENDED CATEGORIES"

    var currentQuery: String? = ""

    private val boldColor = ContextualColor(R.color.medium_dark_grey)

    /**
     * A PublishSubject, so subscribers only receive taps made after they subscribe, and nothing is
     * replayed.
     */
    val categorySelected = PublishSubject.create<SearchCategory>()

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createHeader(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_search_adapter_header, parent, false))
    }

    override fun createItem(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_search_suggestions_item, parent, false))
    }

    /**
     * The click listener is set again on every bind, which replaces the earlier one, so a recycled
     * view reports the category it shows now rather than the one it showed before.
     */
    override var onBindItem: (ItemViewHolder, SearchCategory) -> Unit = { viewHolder, data ->
        viewHolder.itemView.findViewById<TextView>(R.id.search_suggestion_text)!!.text = data.categoryName
        viewHolder.itemView.setOnClickListener { categorySelected.onNext(data)}
    }

    override var onBindHeader: (HeaderViewHolder) -> Unit = {
        it.itemView.findViewById<TextView>(R.id.product_search_header_text)!!.text = title
    }

    fun dispose() {
    }
}
