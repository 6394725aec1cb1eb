/*
 * Maps each RegistryDetailsGuestRoute to the matching coordinator method, unwrapping its
 * parameter, and forwards back navigation to the coordinator. The when has no else branch, so a
 * new route subclass will not compile until it is handled here.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class RegistryDetailsGuestRouter @Inject constructor() : StackRouter<RegistryDetailsGuestRoute> {
    /**
     * Field-injected, so it must be set before goTo or goBack is called.
     */
    @Inject protected lateinit var coordinator: RegistryDetailsCoordinator

    override fun goTo(route: RegistryDetailsGuestRoute) = when (route) {
        is RegistryDetailsGuestRoute.EditEventRoute -> coordinator.gotoEditEvent(route.param)
        is RegistryDetailsGuestRoute.ProductDetail -> coordinator.gotoProductDetail(route.param)
        is RegistryDetailsGuestRoute.SummaryRoute -> coordinator.goToSummary(route.param)
        is RegistryDetailsGuestRoute.CartRoute -> coordinator.goToCart()
    }

    override fun goBack() = coordinator.goBack()
}
