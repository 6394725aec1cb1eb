/*
 * Pairs an address with its country's display name, looked up by id in the given country list.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country

internal val SavedAddressDetailMapper: (Pair<List<Country>, Address>) -> SavedAddressDetail =
        {
            SavedAddressDetail(
                address = it.second,
                countryName = it.second.countryId?.let { countryId ->
                    it.first.firstOrNull { country ->
                        country.id == countryId
                    }?.name
                }
            )
        }
