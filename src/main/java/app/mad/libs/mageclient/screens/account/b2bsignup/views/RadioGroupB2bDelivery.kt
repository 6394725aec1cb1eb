/*
 * Radio group for B2BShippingMethod items that gives RadioGroupBase the builder for title-only
 * delivery rows, so each method renders as one.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.content.Context
import android.util.AttributeSet
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

class RadioGroupB2bDelivery(context: Context, attrs: AttributeSet?) : RadioGroupBase<B2BShippingMethod>(context, attrs) {
    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<B2BShippingMethod> = RadioButtonB2bDeliveryViewHolder.Builder()
}
