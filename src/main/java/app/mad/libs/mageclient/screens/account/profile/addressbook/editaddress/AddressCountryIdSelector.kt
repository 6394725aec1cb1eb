/*
 * Reads an address's country id, which may be null, as a selector.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val AddressCountryIdSelector: (Address) -> String? = { it.countryId }
