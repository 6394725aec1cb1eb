/*
 * Shows a receipt's line items as a list with one row type, inside a composite recycler adapter.
 * update replaces the backing list and redraws every row. dataList, viewType and bindViewHolder
 * then read that same list by position. Each row is a ReceiptProductViewHolder that writes the
 * name, SKU, price and quantity into four text views.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView

class ReceiptProductsAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    /**
     * Owned by this adapter and exposed to the base class through dataList(), so its size is the
     * row count.
     */
    private val dataList = mutableListOf<OrderItem>()

    /**
     * Clearing first makes each call a replacement rather than an append, and an empty list leaves
     * zero rows. notifyDataSetChanged redraws every row because no per-item difference is
     * computed.
     */
    fun update(data: List<OrderItem>) {
        this.dataList.clear()
        this.dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun dataList(): List<OrderItem> {
        return dataList
    }

    override fun getViewTypes(): List<ViewType> = listOf(ReceiptProductViewType)

    override fun viewType(position: Int): ViewType = ReceiptProductViewType

    object ReceiptProductViewType : ViewType()

    /**
     * Only ReceiptProductViewType is handled; any other view type throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder = when (viewType) {
        is ReceiptProductViewType -> ReceiptProductViewHolder(inflateLayout(parent, ReceiptProductViewHolder.Layout))
        else -> throw Exception()
    }

    /**
     * A holder of any other class is left unbound.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ReceiptProductViewHolder -> {
                viewHolder.setProductDetails(dataList[position])
            }
        }
    }


    class ReceiptProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object { const val Layout = R.layout.receipt_details_product }

        private val productNameText: AppCompatTextView by bindView(R.id.product_name_text)
        /**
         * The SKU is written into the view whose id is product_options_text1.
         */
        private val productSkuText: AppCompatTextView by bindView(R.id.product_options_text1)
        private val priceText: AppCompatTextView by bindView(R.id.price_text)
        private val qtyText: AppCompatTextView by bindView(R.id.qty_text)

        fun setProductDetails(product: OrderItem) {
            productNameText.text = product.name
            productSkuText.text = "SKU: ${product.sku}"
            // Two decimals after a literal R prefix, so a price of 12.5 shows as "R12.50".
            priceText.text = "R%.2f".format(product.price.value)
            qtyText.text = "Qty: ${product.quantity_ordered}"
        }

    }
}
