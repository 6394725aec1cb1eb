/*
 * Maps settings routes onto coordinator actions: going back is passed to the coordinator's goBack,
 * and UnlinkCompletedRoute pops the stack to its root.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class MrpMoneySettingsRouter @Inject constructor() : StackRouter<MrpMoneySettingsRoute> {
    /**
     * Field-injected, so goBack or goTo called before injection throws on this lateinit.
     */
    @Inject protected lateinit var coordinator: MrpMoneySettingsCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: MrpMoneySettingsRoute) {
        when (route) {
            is MrpMoneySettingsRoute.UnlinkCompletedRoute -> coordinator.goBackToAccountScreen()
        }
    }
}
