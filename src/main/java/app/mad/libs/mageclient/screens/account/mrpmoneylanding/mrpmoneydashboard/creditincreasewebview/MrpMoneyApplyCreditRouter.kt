/*
 * Turns route values into coordinator calls: the details route opens the details screen, and going
 * back is passed to the coordinator.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneyApplyCreditRouter @Inject constructor() : StackRouter<MrpMoneyApplyCreditRoute> {

    @Inject protected lateinit var coordinator: MrpMoneyApplyCreditCoordinator

    override fun goTo(route: MrpMoneyApplyCreditRoute) {
        // The route type is sealed with one subtype, so this when covers every case.
        when(route) {
            is MrpMoneyApplyCreditRoute.DetailsRoute -> coordinator.gotoDetails()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
