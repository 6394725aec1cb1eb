/*
 * Sealed route type that the edit-address router accepts in goTo.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.mageclient.framework.navigation.Route

sealed class EditAddressRoute : Route
