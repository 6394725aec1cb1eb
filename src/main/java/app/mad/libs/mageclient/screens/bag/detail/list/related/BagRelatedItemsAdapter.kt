/*
 * Adds a header row and a related-products row to a composite recycler adapter. The two sealed
 * view types tell them apart. The create methods inflate each holder's layout. The bind lambdas
 * leave the header alone and pass the whole product list to the item holder, which forwards it to
 * its grid view.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.related

import android.view.LayoutInflater
import android.view.ViewGroup
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.ItemAndHeaderCompositeAdapter

class BagRelatedItemsAdapter(
        adapter: CompositeRecyclerAdapter
) : ItemAndHeaderCompositeAdapter<List<Category.CategoryProduct>, BagRelatedItemHeaderViewHolder, BagRelatedItemViewHolder>(
        adapter,
        BagRelatedItemViewType.Header,
        BagRelatedItemViewType.Items
) {


    /**
     * Sets empty data at construction, so the adapter has defined content before any related
     * products are supplied.
     */
    init {
        updateData(emptyList())
    }

    /**
     * Passing parent with attachToRoot false lets layout params resolve against the RecyclerView
     * while leaving attachment to it, as RecyclerView requires.
     */
    override fun createHeader(parent: ViewGroup): BagRelatedItemHeaderViewHolder =
            BagRelatedItemHeaderViewHolder(LayoutInflater.from(parent.context).inflate(
                    BagRelatedItemHeaderViewHolder.Layout,
                    parent,
                    false))

    override fun createItem(parent: ViewGroup): BagRelatedItemViewHolder =
            BagRelatedItemViewHolder(LayoutInflater.from(parent.context).inflate(
                    BagRelatedItemViewHolder.Layout,
                    parent,
                    false))

    /**
     * The header shows only its static layout, so binding has nothing to set.
     */
    override var onBindHeader: BagRelatedItemHeaderViewHolder.() -> Unit = { Unit }
    override var onBindItem: BagRelatedItemViewHolder.(List<Category.CategoryProduct>) -> Unit = { data -> update(data) }

    sealed class BagRelatedItemViewType : ViewType() {
        object Header       : BagRelatedItemViewType()
        object Items         : BagRelatedItemViewType()
    }
}
