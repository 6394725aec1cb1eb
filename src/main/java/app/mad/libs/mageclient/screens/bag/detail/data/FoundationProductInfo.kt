/*
 * Wraps the applied donations, a display value and availability; isSelected and hasProduct are
 * both true once any donation is applied.
 */
package app.mad.libs.mageclient.screens.bag.detail.data

import app.mad.libs.domain.entities.cart.AppliedDonation

class FoundationProductInfo(val appliedDonation: List<AppliedDonation>, val value: String, val isAvailable: Boolean = true) {

    val isSelected = appliedDonation.isNotEmpty()

    fun hasProduct() = appliedDonation.isNotEmpty()

}
