/*
 * Turns each completion route into one coordinator call, so callers name a destination rather than
 * handling routers themselves. goBack is passed straight to the coordinator. Each
 * BagCompletionRoute subtype has its own branch, and the branches differ only in which coordinator
 * method they call.
 */
package app.mad.libs.mageclient.screens.bag.completion

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class BagCompletionRouter @Inject constructor() : StackRouter<BagCompletionRoute> {

    /**
     * Injected; it must be set before goTo or goBack runs, or Kotlin throws on first access.
     */
    @Inject protected lateinit var coordinator: BagCompletionCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BagCompletionRoute) {
        when (route) {
            is BagCompletionRoute.BackToApp -> coordinator.backToApp()
            is BagCompletionRoute.BackToCart -> coordinator.backToCart()
            is BagCompletionRoute.TrackMyOrder -> coordinator.trackMyOrder(route.orderId)
            is BagCompletionRoute.HelpRoute -> coordinator.help()
            is BagCompletionRoute.ElectricityRoute -> coordinator.goToVasElectricity()
            is BagCompletionRoute.MedicalRoute -> coordinator.goToVasMedical()
            is BagCompletionRoute.MoviesRoute -> coordinator.goToVasMovies()
        }
    }
}
