/*
 * Handles a region chosen by its label by clearing the shared custom-region flag, publishing the
 * first region with that label, and writing the label into the province field.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.uicomponents.input.StandardInputField

import kotlin.jvm.internal.Ref

// from EditAddressViewController.viewReady
internal class SelectRegionByLabel(
    private val customRegionFlag: Ref.BooleanRef,
    private val regions: List<Region>,
    private val controller: EditAddressViewController
) : (String) -> Unit {
    override fun invoke(regionLabel: String) {
        // Clearing the flag here changes what IsCustomRegionFlagSet returns on its next call,
        // because both hold the same reference.
        customRegionFlag.element = false
        val matchingRegion = regions.firstOrNull { it.regionLabel == regionLabel }
        // If no region has this label, nothing is published, but the province field is still
        // updated.
        matchingRegion?.let { controller.regionSelectedSubject.onNext(it) }
        controller.provinceEditText.setText(regionLabel)
    }
}
