/*
 * Shows the customer's saved addresses in a RecyclerView and reports taps as address ids through
 * an Rx stream. updateAddressList replaces the whole backing list and redraws every row.
 * onBindViewHolder attaches a click listener to each row and fills it through
 * OptionViewHolder.update, which joins the optional address parts into one line. Callers subscribe
 * through addressSelected to learn which id was tapped.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class AddressBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val labelText: AppCompatTextView by bindView(R.id.address_label_text)
        private val nameText: AppCompatTextView by bindView(R.id.address_name_text)
        private val streetText: AppCompatTextView by bindView(R.id.street_address_text)
        private val phoneText: AppCompatTextView by bindView(R.id.address_phone_text)
        private val chevronImage: AppCompatImageView by bindView(R.id.chevron_image)
        private val billingTag: AppCompatTextView by bindView(R.id.address_billing_tag)
        private val deliveryTag: AppCompatTextView by bindView(R.id.address_delivery_tag)

        fun update(address: Address) {

            // A blank or null label becomes the empty string, so the label view is hidden further
            // down instead of showing whitespace.
            val addressLabel = address.addressLabel.takeUnless { it.isNullOrBlank() } ?: ""
            val firstname = address.firstname
            val lastname = address.lastname
            val fullName = "$firstname $lastname"
            val street1 = address.street?.getOrNull(0) ?: ""
            val comma1 = if (street1.isNotBlank()) ", " else ""
            val street2 = address.street?.getOrNull(1) ?: ""
            val comma2 = if (street2.isNotBlank()) ", " else ""
            val city = address.city?.takeUnless { it.isBlank() }?.let { "$it, " } ?: ""
            val suburb = address.suburb?.takeUnless { it.isBlank() }?.let { "$it, " } ?: ""
            val state = address.region?.regionLabel?.takeUnless { it.isNullOrBlank() }?.let { "$it, " } ?: ""
            val postCode = address.postcode.takeUnless { it.isNullOrBlank() }?.let { "$it, " } ?: ""
            // Each present part carries a trailing ", " and the final one is removed. For example,
            // street1 "1 Main St", an empty street2, city "Cape Town", suburb blank, state "WC"
            // and postcode "8001" build "1 Main St, Cape Town, WC, 8001, ", which becomes "1 Main
            // St, Cape Town, WC, 8001".
            val streetAddress = "$street1$comma1$street2$comma2$city$suburb$state$postCode".removeSuffix(", ")
            val phoneNumber = address.telephone

            // Comparing with true treats a null default flag the same as false, so the tag stays
            // hidden.
            deliveryTag.visibility = if (address.defaultShipping == true) View.VISIBLE else View.GONE
            billingTag.visibility = if (address.defaultBilling == true) View.VISIBLE else View.GONE

            labelText.visibility = if (addressLabel.isEmpty()) View.GONE else View.VISIBLE
            labelText.text = addressLabel
            nameText.text = fullName
            streetText.text = streetAddress
            phoneText.text = phoneNumber
        }
    }

    private val options: MutableList<Address> = mutableListOf()
    /**
     * Emits tapped address ids only to subscribers that are present at tap time. Earlier taps are
     * not replayed.
     */
    private val addressSubject: PublishSubject<Int> = PublishSubject.create()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.address_book_item, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is OptionViewHolder) {
            holder.itemView.setOnClickListener {
                // The address is looked up when the tap happens, using the position captured
                // during binding. An address without an id emits nothing.
                options[position].id?.let {
                    addressSubject.onNext(it)
                }
            }
            holder.update(options[position])
        }
    }

    /**
     * Updates the internal list of options.
     */
    fun updateAddressList(optionsList: List<Address>) {
        options.clear()
        options.addAll(optionsList)
        // Rebinds every row, so each click listener is attached again with a position that matches
        // the new list.
        notifyDataSetChanged()
    }

    fun addressSelected(): Observable<Int> {
        return addressSubject.share()
    }
}
