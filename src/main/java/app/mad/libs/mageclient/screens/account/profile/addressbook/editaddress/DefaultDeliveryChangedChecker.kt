/*
 * True when the chosen default-delivery flag differs from the address's stored defaultShipping
 * value.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val DefaultDeliveryChangedChecker: (Pair<Boolean, Address>) -> Boolean =
        { it.first != it.second.defaultShipping }
