/*
 * Shows each voucher history token as one row of a grid recycler, built from the
 * token_information_line_item layout. onCreateViewHolder inflates a row and wraps it in a
 * TokenViewHolder, whose fields look up the row's views by id. onBindViewHolder then takes the
 * token at the given position and writes its details into those views. Money values are formatted
 * with toPriceString, and the token list is fixed when the adapter is built.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistoryToken
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.uicomponents.layout.hide.CollapseContainer
import app.mad.libs.uicomponents.recycler.grid.GridRecyclerAdapter

class TokenInformationAdapter(
    private val tokenList: List<VoucherHistoryToken>
) : GridRecyclerAdapter<TokenInformationAdapter.TokenViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the row's layout params be resolved.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.token_information_line_item,
            parent,
            false
        )

        return TokenViewHolder(view)
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val token = tokenList[position]
        // Only the first debt entry's amount is shown, so a token with two debts displays just the
        // first one; with no debts the fixed text "R0.00" is shown.
        val debt = when {
            token.debt.isNotEmpty() -> token.debt.first().amount.toPriceString()
            else -> "R0.00"
        }

        holder.tokenInformationCollapseContainer.setTitle("Token ${token.token}")
        holder.amountTextView.text = token.totalExcludingVat.toPriceString()
        holder.debtTextView.text = debt
        holder.tokenNumberTextView.text = token.token
        holder.receiptNumberTextView.text = token.receiptNumber
        // Units get a " kWh" suffix, so a units value of 25 shows as "25 kWh".
        holder.unitsTextView.text = "${token.units} kWh"
        holder.totalTextView.text = token.totalIncludingVat.toPriceString()
        holder.serviceChargesTextView.text = token.serviceCharges.toPriceString()
        holder.vatTextView.text = token.vat.toPriceString()
    }

    /**
     * The count follows the list given to the constructor, so any position RecyclerView passes to
     * onBindViewHolder is a valid index into it.
     */
    override fun getItemCount() = tokenList.size

    inner class TokenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tokenNumberTextView: AppCompatTextView by bindView(R.id.token_number)
        val receiptNumberTextView: AppCompatTextView by bindView(R.id.receipt_number)
        val unitsTextView: AppCompatTextView by bindView(R.id.units)
        val debtTextView: AppCompatTextView by bindView(R.id.debt)
        val serviceChargesTextView: AppCompatTextView by bindView(R.id.service_charges)
        val amountTextView: AppCompatTextView by bindView(R.id.amount)
        val vatTextView: AppCompatTextView by bindView(R.id.vat)
        val totalTextView: AppCompatTextView by bindView(R.id.total)
        val tokenInformationCollapseContainer: CollapseContainer by bindView(R.id.token_container)
    }
}
