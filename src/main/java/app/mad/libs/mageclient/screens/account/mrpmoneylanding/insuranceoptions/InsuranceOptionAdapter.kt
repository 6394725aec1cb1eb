/*
 * Shows the available insurance products in a RecyclerView, reusing the landing product row
 * layout, and exposes taps as an Rx stream. updateInsuranceProducts swaps in a whole new list.
 * Binding attaches a click listener that emits that row's product into a PublishSubject. Callers
 * observe it through insuranceProductSelected, and taps made before subscription are not replayed.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.MrpMoneyInsuranceItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InsuranceOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val insuranceProducts = mutableListOf<MrpMoneyAvailableInsuranceProduct>()
    /**
     * Hot source of tap events; it holds no state, so a late subscriber sees only later taps.
     */
    private val insuranceProductSubject: PublishSubject<MrpMoneyAvailableInsuranceProduct> = PublishSubject.create()

    override fun getItemCount(): Int = insuranceProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.mrp_money_product_item, parent, false)
        return MrpMoneyProductViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MrpMoneyProductViewHolder) {
            holder.itemView.setOnClickListener {
                // Uses the bind-time position, which stays correct only because every list change
                // rebinds all rows.
                insuranceProductSubject.onNext(insuranceProducts[position])
            }
            holder.update(insuranceProducts[position])
        }
    }

    fun updateInsuranceProducts(insuranceProductList: List<MrpMoneyAvailableInsuranceProduct>) {
        insuranceProducts.clear()
        insuranceProducts.addAll(insuranceProductList)
        // Rebinds every row, which also refreshes each click listener's captured position.
        notifyDataSetChanged()
    }

    /**
     * share() multicasts the subject so several observers reuse one upstream subscription.
     */
    fun insuranceProductSelected(): Observable<MrpMoneyAvailableInsuranceProduct> = insuranceProductSubject.share()

    private class MrpMoneyProductViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mrpMoneyInsuranceItem: MrpMoneyInsuranceItem by bindView(R.id.mrp_money_product)

        // Title, short description and image URL are passed straight through with no null
        // fallback, and the image always comes from imageUrl.
        fun update(mrpMoneyProduct: MrpMoneyAvailableInsuranceProduct) {
            mrpMoneyInsuranceItem.setTitle(mrpMoneyProduct.title)
            mrpMoneyInsuranceItem.setSubTitle(mrpMoneyProduct.shortDescription)
            mrpMoneyInsuranceItem.setImageUrl(mrpMoneyProduct.imageUrl)
        }

        @Suppress("kotlin:S1144")
        private fun getImageDrawable(fsGroupCode: String?) = ContextCompat.getDrawable(
            itemView.context, mapOf(
                "CPP" to R.drawable.mrp_money_customer_protection_icon,
                "360PP" to R.drawable.mrp_money_star_icon,
                "LCPP" to R.drawable.mrp_money_lost_card_icon
            )[fsGroupCode] ?: R.drawable.mrp_money_customer_protection_icon
        )
    }
}
