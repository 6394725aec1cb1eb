/*
 * Moves the user on from the registry event editing flow through the base router of the injected
 * router service. gotoAddresses routes to the addresses screen with the given registry parameter.
 * goBackToMyRegistries passes newly built details, edit event and registry list controllers to the
 * router's pop. If baseRouter() returns null, both calls do nothing.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import android.os.Bundle

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditEventAddressesViewController

import javax.inject.Inject

class RegistryEditCoordinator @Inject constructor() : StackCoordinator() {

  /**
   * This is set by field injection, and because it is lateinit, calling either method before
   * injection throws.
   */
  @Inject override lateinit var routerService: RouterService

  fun gotoAddresses(parameter: RegistryDetailsParameter) { routerService.baseRouter()?.apply {
    routeTo(RegistryEditEventAddressesViewController(parameter))
  }}

  fun goBackToMyRegistries() { routerService.baseRouter()?.apply {
    pop(
      RegistryDetailsViewController(Bundle.EMPTY),
      RegistryEditEventViewController(Bundle.EMPTY),
      ListRegistriesViewController()
    )
  }}
}
