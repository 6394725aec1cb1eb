/*
 * Reads an address's second street line, which may be null, as a selector.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val Street2Getter: (Address) -> String? = { it.street2 }
