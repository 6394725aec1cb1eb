/*
 * Pops the active router back to its root screen; the ?. call skips the pop when activeRouter()
 * returns null.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class MrpMoneySettingsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun goBackToAccountScreen() {
        routerService.activeRouter()?.popToRoot()
    }
}
