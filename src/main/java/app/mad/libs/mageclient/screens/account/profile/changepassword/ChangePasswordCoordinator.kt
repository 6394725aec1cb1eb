/*
 * Navigation stack coordinator for the change-password flow, whose router service is supplied by
 * field injection after construction.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class ChangePasswordCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

}
