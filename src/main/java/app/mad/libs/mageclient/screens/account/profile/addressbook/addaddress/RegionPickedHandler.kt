/*
 * Handles a region picked from the selector by clearing the shared custom-region flag, publishing
 * the matching Region to the controller, and writing the label into the province field.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.domain.entities.customer.Region
import kotlin.jvm.internal.Ref

internal class RegionPickedHandler(
        private val customRegionFlag: Ref.BooleanRef,
        private val regions: List<Region>,
        private val controller: AddAddressViewController
) : (String) -> Unit {
    override fun invoke(region: String) {
        customRegionFlag.element = false
        // Only the first region with an equal label is emitted; if none matches, nothing is
        // emitted but the field is still set.
        regions.firstOrNull { it.regionLabel == region }?.let {
            controller.regionSelectedSubject.onNext(it)
        }
        controller.provinceEditText.setText(region)
    }
}
