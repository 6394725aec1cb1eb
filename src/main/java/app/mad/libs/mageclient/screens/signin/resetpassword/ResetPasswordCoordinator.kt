/*
 * Sends navigation back to the start of the base router's stack; when baseRouter() returns null,
 * the call quietly does nothing.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class ResetPasswordCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun routeToRoot() {
        routerService.baseRouter()?.let {
            it.popToRoot()
        }
    }
}
