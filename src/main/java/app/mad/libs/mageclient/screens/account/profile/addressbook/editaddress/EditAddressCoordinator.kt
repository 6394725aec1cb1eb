/*
 * Stack coordinator for the edit-address screen, built by injection with no constructor arguments.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class EditAddressCoordinator @Inject constructor(
) : StackCoordinator() {

    /**
     * Field-injected after construction, so reading it before injection throws.
     */
    @Inject
    override lateinit var routerService: RouterService
}
