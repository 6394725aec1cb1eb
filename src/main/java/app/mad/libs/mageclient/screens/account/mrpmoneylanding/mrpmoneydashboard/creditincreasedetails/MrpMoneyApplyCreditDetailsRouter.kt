/*
 * Turns this screen's route values into coordinator calls: goBack passes straight through, and
 * PopToRoot becomes goToRoot, which unwinds the base stack.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class MrpMoneyApplyCreditDetailsRouter @Inject constructor() : StackRouter<MrpMoneyApplyCreditDetailsRoute> {

    /**
     * Set by injection after construction, so goBack or goTo called before injection throws.
     */
    @Inject protected lateinit var coordinator: MrpMoneyApplyCreditDetailsCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: MrpMoneyApplyCreditDetailsRoute) {
        when (route) {
            is MrpMoneyApplyCreditDetailsRoute.PopToRoot -> coordinator.goToRoot()
        }
    }
}
