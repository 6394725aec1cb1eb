/*
 * Lists saved payment tokens in a RecyclerView and reports delete taps as a stream. The adapter
 * keeps its own copy of the tokens, which updateCards replaces as a whole. Each bind hands the
 * holder the token at that position plus the adapter's single PublishSubject. The holder turns the
 * token's type string into a card kind, picks the icon and label from that kind, and wires the
 * delete button to emit the token. Callers observe those emissions through deleteItem.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaymentOptionsAdapter : RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionHolder>() {
    private val items = mutableListOf<SavedPaymentToken>()
    /**
     * Every holder shares this subject. As a PublishSubject, it does not replay taps made before
     * anyone subscribes.
     */
    private val deleteSubject: PublishSubject<SavedPaymentToken> = PublishSubject.create()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PaymentOptionHolder {
        val view = LayoutInflater.from(parent.context).inflate(PaymentOptionHolder.layout, parent, false)
        return PaymentOptionHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentOptionHolder, position: Int) {
        holder.setCard(items[position], deleteSubject)
    }

    override fun getItemCount() = items.size

    /**
     * Clears and then copies the list, so later changes to the caller's list do not reach the
     * adapter. The full notify redraws every row.
     */
    fun updateCards(cards: List<SavedPaymentToken>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    /**
     * hide() hands out only the Observable side, so subscribers cannot push tokens into the
     * stream.
     */
    fun deleteItem():Observable<SavedPaymentToken>{
        return deleteSubject.hide()
    }


    class PaymentOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            val layout: Int = R.layout.profile_payment_option_holder
        }

        val paymentOptionIcon: AppCompatImageView by bindView(R.id.payment_option_icon)
        val paymentOptionCardNumber: TextView by bindView(R.id.payment_option_card_number)
        val paymentOptionExpiry: TextView by bindView(R.id.payment_option_expiry)
        val paymentOptionDelete: AppCompatImageView by bindView(R.id.payment_option_delete_button)

        /**
         * The click listener is replaced on each bind, so a recycled view always emits the token
         * it currently shows.
         */
        fun setCard(savedPaymentToken: SavedPaymentToken, deleteSubject: PublishSubject<SavedPaymentToken>) {

            // Matching ignores case, so "MC" lowers to "mc" and becomes MASTERCARD. Any unmatched
            // string becomes OTHER.
            val type = when {
                savedPaymentToken.type.toLowerCase() == "visa" -> PaymentType.VISA
                savedPaymentToken.type.toLowerCase() == "vi" -> PaymentType.VISA
                savedPaymentToken.type.toLowerCase() == "001" -> PaymentType.VISA
                savedPaymentToken.type.toLowerCase() == "mastercard" -> PaymentType.MASTERCARD
                savedPaymentToken.type.toLowerCase() == "mc" -> PaymentType.MASTERCARD
                savedPaymentToken.type.toLowerCase() == "002" -> PaymentType.MASTERCARD
                else -> PaymentType.OTHER
            }

            // OTHER yields null, which clears an icon left over from an earlier bind of a recycled
            // view.
            val icon = when {
                type == PaymentType.VISA -> ContextCompat.getDrawable(itemView.context, R.drawable.visa_card_icon)
                type == PaymentType.MASTERCARD -> ContextCompat.getDrawable(itemView.context, R.drawable.master_card_icon)
                else -> null
            }

            // With lastDigits 1234 and VISA, the label reads "Visa **** 1234". OTHER drops the
            // brand name.
            val cardName = when {
                type == PaymentType.VISA -> "Visa **** ${savedPaymentToken.lastDigits}"
                type == PaymentType.MASTERCARD -> "Mastercard **** ${savedPaymentToken.lastDigits}"
                else -> "**** ${savedPaymentToken.lastDigits}"
            }

            paymentOptionIcon.setImageDrawable(icon)
            paymentOptionCardNumber.text = cardName
            paymentOptionExpiry.text = "Expires ${savedPaymentToken.expiryMonth} / ${savedPaymentToken.expiryYear}"

            paymentOptionDelete.setOnClickListener {
                deleteSubject.onNext(savedPaymentToken)
            }
        }


        sealed class PaymentType{
            object VISA : PaymentType()
            object MASTERCARD: PaymentType()
            object OTHER: PaymentType()
        }
    }
}
