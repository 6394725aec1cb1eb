/*
 * Shows a customer Address as one row of a radio list: an optional label, the full name, the
 * address joined onto a single comma-separated line, the phone number, and tags for default
 * delivery and default billing. The nested Builder inflates the row layout and wraps it in a new
 * holder for RadioAdapter. onUpdate fills every view from the given Address each time the row is
 * bound. radioButtonView hands the base class the image view that serves as this row's radio mark.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter

class RadioButtonAddressViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<Address>(itemView) {

    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
    private val labelText: AppCompatTextView by bindView(R.id.address_label_text)
    private val nameText: AppCompatTextView by bindView(R.id.address_name_text)
    private val streetText: AppCompatTextView by bindView(R.id.street_address_text)
    private val phoneText: AppCompatTextView by bindView(R.id.address_phone_text)
    private val billingTag: AppCompatTextView by bindView(R.id.address_billing_tag)
    private val deliveryTag: AppCompatTextView by bindView(R.id.address_delivery_tag)

    override fun radioButtonView(): View {
        return radioSelected
    }

    override fun onUpdate(address: Address) {

        // A null or blank label becomes "", so the label view is hidden further down.
        val label = address.addressLabel.run {
            if (!isNullOrBlank()) this else ""
        }

        val name = "${address.firstname} ${address.lastname}"

        val addressBuilder = StringBuilder()

        // Each of the first two street lines is added with a trailing ", " when it is not blank. A
        // null street list or a missing index adds nothing, and a whitespace-only line is added
        // as-is with no separator.
        address.street?.getOrNull(0).run {
            var stringToAppend = this ?: ""
            if(!stringToAppend.isNullOrBlank()) stringToAppend += ", "
            stringToAppend
        }.let {
            addressBuilder.append(it)
        }

        address.street?.getOrNull(1).run {
            var stringToAppend = this ?: ""
            if(!stringToAppend.isNullOrBlank()) stringToAppend += ", "
            stringToAppend
        }.let {
            addressBuilder.append(it)
        }

        // City, suburb, region label and postcode follow in that order. Each one adds "value, "
        // when it is not blank and nothing otherwise.
        address.city.run {
            if (!isNullOrBlank()) "$this, " else ""
        }.let {
            addressBuilder.append(it)
        }

        address.suburb.run {
            if (!isNullOrBlank()) "$this, " else ""
        }.let {
            addressBuilder.append(it)
        }

        address.region?.regionLabel.run {
            if (!isNullOrBlank()) "$this, " else ""
        }.let {
            addressBuilder.append(it)
        }

        address.postcode.run {
            if (!isNullOrBlank()) "$this, " else ""
        }.let {
            addressBuilder.append(it)
        }

        // Drop the separator left after the last part
        addressBuilder.removeSuffix(", ").let {
            // removeSuffix returns a new sequence rather than changing the builder, so the builder
            // is cleared and refilled. For example, street ["12 Oak Rd"], city "Springfield" and
            // postcode "1234" build "12 Oak Rd, Springfield, 1234, ", which becomes "12 Oak Rd,
            // Springfield, 1234". When every part is empty the result is "".
            addressBuilder.clear()
            addressBuilder.append(it)
        }

        val fullAddress = addressBuilder.toString()

        val phone = address.telephone

        // Both flags are nullable Booleans. Only an explicit true shows a tag, while null or false
        // hides it.
        deliveryTag.visibility = if (address.defaultShipping == true) View.VISIBLE else View.GONE
        billingTag.visibility = if (address.defaultBilling == true) View.VISIBLE else View.GONE

        // The label text is still assigned while the view is hidden, so a reused row never keeps
        // an old label.
        labelText.visibility = if(label.isBlank()) View.GONE else View.VISIBLE
        labelText.text = label
        nameText.text = name
        streetText.text = fullAddress
        phoneText.text = phone

    }

    class Builder : RadioAdapter.ViewHolderBuilder<Address>() {

        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<Address> {

            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent.
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.radio_address, parent, false)

            return RadioButtonAddressViewHolder(itemView)
        }
    }

}
