/*
 * Radio group over insurance plan options. Its only specialisation is returning the builder that
 * makes RadioButtonInsuranceViewHolder rows, and it creates a new builder on each call.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import android.content.Context
import android.util.AttributeSet

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct.PlanOption
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

class RadioGroupInsuranceOption(
    context: Context,
    attrs: AttributeSet?
) : RadioGroupBase<PlanOption>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<PlanOption> = RadioButtonInsuranceViewHolder.Builder()
}
