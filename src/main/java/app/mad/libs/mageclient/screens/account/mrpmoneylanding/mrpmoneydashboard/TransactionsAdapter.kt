/*
 * Fills a RecyclerView with transaction rows followed by one trailing PDF download button, and
 * reports taps through two Rx subjects. Callers push data with updateTransactions, which replaces
 * the list and redraws every row. They subscribe to transactionSelected to get the tapped
 * transaction's id, or to pdfDownloadClicked to learn of button taps. The button row reuses the
 * order details button holder and layout.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.ButtonsAdapter
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TransactionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private val transactionsList: MutableList<Transaction> = mutableListOf()
    private val selectedSubject = PublishSubject.create<Int>()
    private val pdfDownloadSubject = PublishSubject.create<Unit>()

    companion object {
        private const val OptionViewHolderType = 1
        private const val DownloadPDFHolderType = 2
    }

    override fun getItemCount(): Int {
        // The button row is added only when there are transactions: 3 transactions give 4 items,
        // and an empty list gives 0, so no button shows.
        return if (transactionsList.size > 0) transactionsList.size + 1 else 0
    }

    /**
     * The position just after the last transaction, for example 3 in a list of 3, is the button
     * row. All earlier positions are transaction rows.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        transactionsList.size -> DownloadPDFHolderType
        else -> OptionViewHolderType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DownloadPDFHolderType -> ButtonsAdapter.ButtonViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.order_details_button, parent, false))
            else -> OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.transaction_line_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is OptionViewHolder -> {
                // The listener captures the bound position. It stays current because
                // updateTransactions rebinds every row through notifyDataSetChanged.
                holder.itemView.setOnClickListener { selectedSubject.onNext(transactionsList[position].id) }
                holder.update(transactionsList[position])
            }
            is ButtonsAdapter.ButtonViewHolder -> {
                holder.setUpButton(ButtonsAdapter.ButtonType.DownloadPdf, false, true)
                // Each tap emits Unit, which carries no data, to pdfDownloadClicked subscribers.
                holder.button.setOnClickListener { pdfDownloadSubject.onNext(Unit) }
            }
        }

    }

    fun updateTransactions(transactions: List<Transaction>) {
        transactionsList.clear()
        transactionsList.addAll(transactions)
        // A full refresh rebinds every row, including the button row, whose presence depends on
        // the list being non-empty.
        this.notifyDataSetChanged()
    }

    fun transactionSelected(): Observable<Int> {
        // share() lets several subscribers use one upstream subscription. Because this is a
        // PublishSubject, a subscriber only sees taps made after it subscribes.
        return selectedSubject.share()
    }

    fun pdfDownloadClicked(): Observable<Unit> = pdfDownloadSubject

    /**
     * Copies one Transaction's four text values into the transaction_line_item views without
     * formatting them.
     */
    private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleText: AppCompatTextView by bindView(R.id.title_text)
        private val refText: AppCompatTextView by bindView(R.id.reference_text)
        private val amountText: AppCompatTextView by bindView(R.id.amount_text)
        private val dateText: AppCompatTextView by bindView(R.id.date_text)

        fun update(transaction: Transaction) {
            titleText.text = transaction.title
            refText.text = transaction.reference
            amountText.text = transaction.amount
            dateText.text = transaction.date
        }
    }
}
