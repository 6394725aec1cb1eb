/*
 * Turns value-added service routes into calls on the injected coordinator, including going back.
 */
package app.mad.libs.mageclient.screens.account.vas

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class ValueAddedServiceRouter @Inject constructor() : StackRouter<ValueAddedServiceRoute> {
    @Inject protected lateinit var coordinator: ValueAddedServiceCoordinator

    /**
     * Each route object leads to exactly one coordinator method. The coordinator must be injected
     * before goTo is called, because reading an unset lateinit property throws.
     */
    override fun goTo(route: ValueAddedServiceRoute) {
        when (route) {
            is ValueAddedServiceRoute.ElectricityRoute -> coordinator.routeToElectricity()
            is ValueAddedServiceRoute.MoviesRoute -> coordinator.routeToMovies()
            is ValueAddedServiceRoute.MedicalRoute -> coordinator.routeToMedical()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
