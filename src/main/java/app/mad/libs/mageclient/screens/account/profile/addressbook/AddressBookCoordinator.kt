/*
 * Opens the edit-address and add-address screens on the base router supplied by the injected
 * RouterService. routeToEditAddress passes the id as a string under the "addressId" key in a list
 * parameter. routeToAddAddress passes a flag saying whether this is the customer's first address.
 * When baseRouter() returns null, the safe call skips navigation silently.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressParam
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewController
import javax.inject.Inject

internal class AddressBookCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun routeToEditAddress(addressId: Int) {
        val parameter = ViewControllerStringListParameter(listOf(Pair("addressId", "$addressId")))
        routerService.baseRouter()?.routeTo(EditAddressViewController(parameter))
    }

    fun routeToAddAddress(firstAddress: Boolean) {
        routerService.baseRouter()?.routeTo(AddAddressViewController(AddAddressParam(isFirstAddress = firstAddress)))
    }
}
