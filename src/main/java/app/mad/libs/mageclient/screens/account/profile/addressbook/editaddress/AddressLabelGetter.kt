/*
 * Reads an address's label, which may be null, as a selector.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val AddressLabelGetter: (Address) -> String? = { it.addressLabel }
