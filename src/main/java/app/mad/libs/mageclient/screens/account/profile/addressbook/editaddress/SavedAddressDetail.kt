/*
 * Pairs a saved customer Address with a country name that may be null.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

data class SavedAddressDetail(val address: Address, val countryName: String?)
