/*
 * Shows value-added service products in a grid, where each cell holds an image loaded with Glide
 * and a fixed text label chosen from the product's voucher type. The caller registers a lambda
 * through setOnProductSelected, which wraps it in an OnProductClickedListener. Tapping a cell's
 * image then passes that product's voucher type to the lambda.
 */
package app.mad.libs.mageclient.screens.account.vas

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.recycler.grid.GridRecyclerAdapter
import com.bumptech.glide.Glide

class ValueAddedServiceAdapter(
    private val productList: List<ValueAddedServicesInfo>,
    private val activity: Activity
) :
    GridRecyclerAdapter<ValueAddedServiceAdapter.ProductViewHolder>() {

    /**
     * Stays null until setOnProductSelected runs, and the safe call makes taps before then do
     * nothing.
     */
    private var productClickedListener: OnProductClickedListener? = null

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: AppCompatImageView by bindView(R.id.voucher_image_view)
        val textView: AppCompatTextView by bindView(R.id.vas_label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.value_added_service_line_item, parent, false)
        return ProductViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = productList[position]
        val value = product.voucherType
        // Only the three listed voucher types get a name, and any other type is labelled Unknown.
        val label = when (value) {
            ValueAddedServicesInfo.VoucherType.ELECTRICITY -> "Electricity"
            ValueAddedServicesInfo.VoucherType.SHOWMAX -> "Showmax"
            ValueAddedServicesInfo.VoucherType.NETCARE -> "Netcare"
            else -> "Unknown"
        }

        Glide.with(activity).load(product.image).into(holder.imageView)

        holder.textView.text = label

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps from rows already on screen. Only the image is clickable, not the label.
        holder.imageView.setOnClickListener {
            productClickedListener?.onProductClicked(product.voucherType)
        }
    }

    fun setOnProductSelected(f: (ValueAddedServicesInfo.VoucherType) -> Unit) {
        productClickedListener = object : OnProductClickedListener {
            override fun onProductClicked(productName: ValueAddedServicesInfo.VoucherType) {
                f(productName)
            }
        }
    }

    override fun getItemCount(): Int = productList.size
}
