/*
 * Router for the edit-address screen that hands back navigation to the field-injected coordinator.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class EditAddressRouter @Inject constructor() :
    StackRouter<EditAddressRoute> {

    /**
     * Injected after construction, so calling goBack before injection throws.
     */
    @Inject
    protected lateinit var coordinator: EditAddressCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: EditAddressRoute) {}
}
