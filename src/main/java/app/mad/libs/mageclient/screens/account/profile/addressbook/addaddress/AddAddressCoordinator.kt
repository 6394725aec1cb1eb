/*
 * Returns from adding an address to the address book: addressAdded pops an
 * AddressBookViewController on the base router, then replaces it with one built with true; both
 * calls are skipped if baseRouter() returns null.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController

import javax.inject.Inject

class AddAddressCoordinator @Inject constructor() : StackCoordinator() {
    @Inject
    override lateinit var routerService: RouterService
    fun addressAdded() {
        routerService.baseRouter()?.pop(AddressBookViewController())
        routerService.baseRouter()?.replaceWith(AddressBookViewController(true))
    }
}
