/*
 * Navigation targets for the address book, holding the address id to edit or the first-address
 * flag.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import app.mad.libs.mageclient.framework.navigation.Route

internal sealed class AddressBookRoute : Route {
    data class EditAddressRoute(
        val addressId: Int
    ) : AddressBookRoute()

    data class AddAddressRoute(
        val isFirstAddress: Boolean
    ) : AddressBookRoute()
}
