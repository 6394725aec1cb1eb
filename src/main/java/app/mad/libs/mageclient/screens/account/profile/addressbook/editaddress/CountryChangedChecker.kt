/*
 * True when the chosen country id differs from the address's country id; a null stored id counts
 * as changed.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private val CountryChangedChecker: (Pair<String, Address>) -> Boolean =
        { it.first != it.second.countryId }
