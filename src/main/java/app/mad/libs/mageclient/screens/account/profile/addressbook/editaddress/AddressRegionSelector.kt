/*
 * Reads an address's region object, which may be null, as a selector for the form.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Region

private val AddressRegionSelector: (Address) -> Region? = { it.region }
