/*
 * Binds the generic radio group to PaymentMethod, drawing each row with
 * RadioButtonPaymentMethodViewHolder.
 */
package app.mad.libs.uicomponents.checkbox

import android.content.Context
import android.util.AttributeSet

class RadioGroupPaymentMethod(context: Context, attrs: AttributeSet?) :
    RadioGroupBase<PaymentMethod>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<PaymentMethod> = RadioButtonPaymentMethodViewHolder.Builder()
}
