/*
 * Radio group for Address items that supplies RadioButtonAddressViewHolder.Builder to
 * RadioGroupBase, so each address renders as that row.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.content.Context
import android.util.AttributeSet
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

class RadioGroupAddress(context: Context, attrs: AttributeSet?) : RadioGroupBase<Address>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<Address> = RadioButtonAddressViewHolder.Builder()

}
