/*
 * True when the chosen region's label differs from the address's region label; an address with no
 * region is compared as null.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Region

private val RegionChangedChecker: (Pair<Region, Address>) -> Boolean =
        { it.first.regionLabel != it.second.region?.regionLabel }
