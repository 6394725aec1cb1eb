/*
 * Turns a list of BagBottomInfo into flat rows for a composite recycler adapter, using one view
 * type for all of them. The view holder styles each row by its kind. Standard rows and headers are
 * black with no indent, and sub-items are grey and indented by a dimension. Headers show an empty
 * right-hand text. Each updateItems call replaces the whole list before requesting a full refresh.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.context.ContextualColor
import app.mad.libs.uicomponents.context.ContextualPixelDimension

class BagBottomInfoAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    private val items: MutableList<Item> = mutableListOf()

    object BagBottomViewHolderType : ViewType()

    /**
     * Example: [Standard("Subtotal","10"), ItemList("Fees",[a,b])] becomes four rows: Standard,
     * Header("Fees"), SubItem(a) and SubItem(b). An empty input leaves no rows.
     */
    fun updateItems(info: List<BagBottomInfo>) {
        items.clear()
        val newItems = info.map {
            when (it) {
                is BagBottomInfo.Standard -> listOf(Item.Standard(it.label, it.value))
                is BagBottomInfo.ItemList -> listOf(Item.Header(it.label)) + it.items.map { Item.SubItem(it.label, it.value) }
            }
        }.flatten()
        items.addAll(newItems)
        // The refresh is requested only after the list is fully rebuilt, so bindings read the new
        // rows.
        notifyDataSetChanged()
    }

    override fun getViewTypes(): List<ViewType> = listOf(BagBottomViewHolderType)

    override fun dataList(): List<*> = items

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(BagBottomViewHolder.layout, parent, false)
        return BagBottomViewHolder(view)
    }

    /**
     * Every position uses the same type, so one layout serves all three row kinds.
     */
    override fun viewType(position: Int) = BagBottomViewHolderType

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // position indexes the flattened items list, not the original BagBottomInfo list.
        if (viewHolder is BagBottomViewHolder) viewHolder.setup(items[position])
    }

    /**
     * The rows after flattening. Header carries no price, which is why its right-hand text is
     * blanked when bound.
     */
    sealed class Item(val label: String) {

        class Standard(label: String, val price: String): Item(label)

        class Header(label: String) : Item(label)

        class SubItem(label: String, val price: String) : Item(label)

    }

    class BagBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            val layout = R.layout.bag_bottom_info_standard_item
            val colorBlack = ContextualColor(R.color.black)
            val colorGrey = ContextualColor(R.color.dark_half_opacity)
            val subItemMargin = ContextualPixelDimension(R.dimen.bag_sub_item_start_margin)
        }

        private val rightTextView: TextView by bindView(R.id.standard_item_right_text_view)
        private val leftTextView: TextView by bindView(R.id.standard_item_left_text_view)

        /**
         * Both colour and padding are reset because holders are recycled. Otherwise a holder last
         * used for a sub-item would keep its grey text and indent.
         */
        private fun standard() {
            leftTextView.setTextColor(colorBlack.get(leftTextView).toInt())
            leftTextView.setPadding(0, 0, 0, 0)
        }

        private fun subItem() {
            leftTextView.setTextColor(colorGrey.get(leftTextView).toInt())
            // The indent is applied as left padding on the label text only, so the price column
            // keeps its position.
            leftTextView.setPadding((subItemMargin.get(leftTextView)).toInt(), 0, 0, 0)
        }

        fun setup(item: Item) {

            when (item) {
                is Item.Standard -> {
                    standard()
                    rightTextView.text = item.price
                }
                is Item.SubItem -> {
                    subItem()
                    rightTextView.text = item.price
                }
                is Item.Header -> {
                    standard()
                    // Clears any price left over from the row this recycled holder last showed.
                    rightTextView.text = ""
                }
            }

            leftTextView.text = item.label
        }

    }
}
