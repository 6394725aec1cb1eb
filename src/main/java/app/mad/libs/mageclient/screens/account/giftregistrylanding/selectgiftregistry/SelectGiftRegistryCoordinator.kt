/*
 * Opens the gift registry landing screen for one division on the base router; when routerService
 * yields no base router, the apply block is skipped and nothing happens.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewController

import javax.inject.Inject

class SelectGiftRegistryCoordinator @Inject constructor(): StackCoordinator() {
    @Inject override lateinit var routerService: RouterService

    fun goToApparelRegistryLanding() {
        routerService.baseRouter()?.apply {
            // Each call builds a fresh landing controller and scopes it to the division before
            // routing.
            routeTo(GiftRegistryLandingViewController().withDivision(Division.Apparel))
        }
    }

    fun goToHomeRegistryLanding() {
        routerService.baseRouter()?.apply {
            routeTo(GiftRegistryLandingViewController().withDivision(Division.Home))
        }
    }


}
