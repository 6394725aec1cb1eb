/*
 * Two-section list content for a composite recycler adapter: a header showing title, then rows
 * built from id/term pairs. createHeader and createItem inflate the header and suggestion-row
 * layouts under their own view types, and onBindHeader and onBindItem fill them in. Each row click
 * is pushed into termClicked as that row's id, so a subscriber receives the id rather than the
 * text shown.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.ItemAndHeaderCompositeAdapter

import io.reactivex.subjects.PublishSubject

class ProductSearchStoreAdapter(val title: String, recyclerAdapter: CompositeRecyclerAdapter):
    ItemAndHeaderCompositeAdapter<Pair<String, String>, ProductSearchStoreAdapter.HeaderViewHolder, ProductSearchStoreAdapter.ItemViewHolder>(recyclerAdapter, SuggestionHeaderViewType, SuggestionViewType) {

    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Each pair is destructured as (categoryId, categoryTerm), and only the term is displayed
     * while a click emits the id, so ("42", "Bakery") shows Bakery and emits "42".
     */
    override var onBindItem: (ItemViewHolder, Pair<String, String>) -> Unit = { viewHolder, (categoryId, categoryTerm) ->
        with(viewHolder.itemView){
            findViewById<TextView>(R.id.search_suggestion_text)!!.text = categoryTerm
            setOnClickListener { termClicked.onNext(categoryId)}
        }
    }

    override var onBindHeader: (HeaderViewHolder) -> Unit = {
        it.itemView.findViewById<TextView>(R.id.product_search_header_text)!!.text = title
    }

    /**
     * A PublishSubject passes each click only to observers subscribed at that moment, and clicks
     * made before subscription are not replayed.
     */
    val termClicked: PublishSubject<String> = PublishSubject.create()

    fun dispose() {
    }

    override fun createHeader(parent: ViewGroup): HeaderViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.product_search_adapter_header, parent, false)
            .let { HeaderViewHolder(it) }
    }

    override fun createItem(parent: ViewGroup): ItemViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.product_search_suggestions_item, parent, false)
            .let { ItemViewHolder(it) }
    }

    object SuggestionHeaderViewType: ViewType()

    object SuggestionViewType: ViewType()
}
