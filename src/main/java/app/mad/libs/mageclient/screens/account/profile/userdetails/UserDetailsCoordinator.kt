/*
 * Stack coordinator for user details; its router service is lateinit and set by field injection,
 * so reading it before injection throws.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class UserDetailsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    public override lateinit var routerService: RouterService
}
