/*
 * True when the chosen default-billing flag differs from the address's stored defaultBilling
 * value.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val DefaultBillingChangedChecker: (Pair<Boolean, Address>) -> Boolean =
    { it.first != it.second.defaultBilling }
