/*
 * Shows a list of MrpMoneyProduct rows in a RecyclerView and reports taps as an Rx stream. The
 * caller replaces the whole list through updateInsuranceProducts. Each bound row gets a click
 * listener that pushes its product into a PublishSubject, and observers read those taps through
 * insuranceProductSelected. Because a PublishSubject does not replay, taps made before anyone
 * subscribes are lost.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyProduct
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.MrpMoneyInsuranceItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MrpMoneyProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val insuranceProducts = mutableListOf<MrpMoneyProduct>()
    private val insuranceProductSubject: PublishSubject<MrpMoneyProduct> = PublishSubject.create()

    override fun getItemCount(): Int = insuranceProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.mrp_money_product_item, parent, false)
        return MrpMoneyProductViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MrpMoneyProductViewHolder) {
            holder.itemView.setOnClickListener {
                // The position is captured at bind time and indexed when the tap happens. Rows
                // must be rebound after any list change, as notifyDataSetChanged does, or a tap
                // could hit the wrong item.
                insuranceProductSubject.onNext(insuranceProducts[position])
            }
            holder.update(insuranceProducts[position])
        }
    }

    fun updateInsuranceProducts(insuranceProductList: List<MrpMoneyProduct>) {
        insuranceProducts.clear()
        insuranceProducts.addAll(insuranceProductList)
        // Every row is redrawn since no diff is computed; passing an empty list clears the view.
        notifyDataSetChanged()
    }

    /**
     * share() lets several observers use one subscription to the subject, and each sees only taps
     * made after it subscribes.
     */
    fun insuranceProductSelected(): Observable<MrpMoneyProduct> = insuranceProductSubject.share()

    private class MrpMoneyProductViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mrpMoneyInsuranceItem: MrpMoneyInsuranceItem by bindView(R.id.mrp_money_product)

        fun update(mrpMoneyProduct: MrpMoneyProduct) {
            // A null group or type description shows as empty text instead of failing.
            mrpMoneyInsuranceItem.setTitle(mrpMoneyProduct.fsGroupDesc ?: "")
            mrpMoneyInsuranceItem.setSubTitle(mrpMoneyProduct.fsTypeDesc ?: "")
            // A remote image URL takes priority, and the bundled icon is used only when imageUrl
            // is null.
            mrpMoneyProduct.imageUrl?.let {
                mrpMoneyInsuranceItem.setImageUrl(it)
            } ?: run {
                mrpMoneyInsuranceItem.setIcon(getImageDrawable(mrpMoneyProduct.fsGroupCode))
            }
        }

        // Maps a known group code to its icon, and any other code, null included, falls back to
        // the customer-protection icon. For example, "LCPP" gives the lost-card icon and "ABC"
        // gives the default.
        private fun getImageDrawable(fsGroupCode: String?) = ContextCompat.getDrawable(
            itemView.context, mapOf(
                "CPP" to R.drawable.mrp_money_customer_protection_icon,
                "360PP" to R.drawable.mrp_money_star_icon,
                "LCPP" to R.drawable.mrp_money_lost_card_icon
            )[fsGroupCode] ?: R.drawable.mrp_money_customer_protection_icon
        )
    }
}
