/*
 * Lists the routes out of the add-address screen; AddressAdded is the only one.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.mageclient.framework.navigation.Route

sealed class AddAddressRoute : Route {
    object AddressAdded : AddAddressRoute()
}
