/*
 * Reads an address's first street line, which may be null, as a selector.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val Street1Getter: (Address) -> String? = { it.street1 }
