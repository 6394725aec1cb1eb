/*
 * Shows an order's products as rows in a composite recycler list, each with an image, a name, up
 * to three option lines, a price and a quantity. Calling update replaces the rows and triggers a
 * redraw. The composite adapter then asks for the single view type, creates holders for it and
 * binds each row through setProductDetails.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import com.bumptech.glide.Glide

class OrderProductsAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
    CompositeAdapter(recyclerAdapter) {

    /**
     * Holds the rows that dataList() returns to the composite adapter; update is the only method
     * here that changes its contents.
     */
    private val dataList = mutableListOf<OrderItem>()
    override fun dataList() = dataList

    fun update(data: List<OrderItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    object OrderProductViewType : ViewType()

    override fun getViewTypes()= listOf<ViewType>(OrderProductViewType)

    override fun viewType(position: Int) = OrderProductViewType

    /**
     * Only OrderProductViewType is listed in getViewTypes, so any other type reaching this method
     * throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType) =
        if (viewType is OrderProductViewType) OrderProductViewHolder(inflateLayout(parent, OrderProductViewHolder.Layout))
        else throw Exception()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        if (viewHolder is OrderProductViewHolder) viewHolder.setProductDetails(dataList[position])
    }

    class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val productImage by bindView<AppCompatImageView>(R.id.product_image)
        private val productNameText by bindView<AppCompatTextView>(R.id.product_name_text)
        private val productOptionsText1 by bindView<AppCompatTextView>(R.id.product_options_text1)
        private val productOptionsText2 by bindView<AppCompatTextView>(R.id.product_options_text2)
        private val productOptionsText3 by bindView<AppCompatTextView>(R.id.product_options_text3)
        private val priceText by bindView<AppCompatTextView>(R.id.price_text)
        private val qtyText by bindView<AppCompatTextView>(R.id.qty_text)

        companion object {
            @JvmField
            val Layout = R.layout.order_details_product
        }

        fun setProductDetails(product: OrderItem) {

            // The first two characters of the parent SKU identify the division
            val devisionCode: String = product.parentSku?.takeIf { it.length >= 2 }?.substring(0, 2) ?: "01"
            // A null parentSku, or one shorter than two characters, falls back to "01". A code
            // that Division.fromCode does not resolve falls back to Apparel.
            val division: Division = Division.fromCode(devisionCode) ?: Division.Apparel


            // A non-blank scene7ImageUrl is used as it is, and the SKU and division are ignored. A
            // null or blank one builds the image from sku and division instead.
            val scene7 = if (!product.scene7ImageUrl.isNullOrBlank())
                Scene7Image.defaultImageForSku(product.scene7ImageUrl ?: "").urlForSmallImage()
            else Scene7Image.defaultImageForSku(product.sku, division).urlForSmallImage()


            Glide
                .with(productImage.context)
                .load(scene7)
                .into(productImage)


            // The image is hidden for SKUs containing "mrpmoney", even though the Glide load above
            // has already been started.
            productImage.visibility = if (product.sku.contains("mrpmoney")) View.GONE else View.VISIBLE

            productNameText.text = product.name

            listOf(
                productOptionsText1,
                productOptionsText2,
                productOptionsText3
            ).forEach { it.visibility = View.GONE }

            // Option N goes to text view N, and options past the third are not shown; with two
            // options, the first two views are visible and the third stays gone.
            listOf(
                productOptionsText1,
                productOptionsText2,
                productOptionsText3
            ).forEachIndexed{index, text ->
                product.options.getOrNull(index)?.let {
                    text.visibility = View.VISIBLE
                    // Each option is a pair shown as "first: second".
                    text.text = "${it.first}: ${it.second}"
                } ?: run{
                    text.visibility = View.GONE
                }
            }

            // Formats the price to two decimals, so 199.5 becomes "R199.50". String.format uses
            // the default locale, so the decimal separator may be a comma.
            val price = String.format("%.2f", product.price.value)
            priceText.text = "R$price"

            // Shows the ordered quantity as "Qty: n".
            qtyText.text = "Qty: ${product.quantity_ordered}"
        }
    }
}
