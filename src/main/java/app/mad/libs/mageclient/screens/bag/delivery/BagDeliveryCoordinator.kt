/*
 * Sends the user from the bag delivery step to the screens that follow it, using whichever router
 * routerService reports as active. Every method goes through activeRouter() with a null-safe call,
 * so nothing happens when no router is active. routerService is injected and must be set before
 * any method runs.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressParam
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreParameter
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewType

import javax.inject.Inject

class BagDeliveryCoordinator @Inject constructor() : StackCoordinator() {
  @Inject
  override lateinit var routerService: RouterService

  /**
   * Clears the pay-my-account flag in the shared VasPaymentState before routing, so the payment
   * screen does not inherit a value set by an earlier flow.
   */
  fun goToPayment() {
    VasPaymentState.setPayMyAccountFlow(false)
    routerService.activeRouter()
            ?.routeTo(BagPaymentViewController())
  }

    fun addAddress(guestCheckout: Boolean, saUser: Boolean) {
        // Opens the address form in checkout mode and passes the guest and saUser flags through
        // unchanged.
        routerService.activeRouter()
                ?.routeTo(
                        AddAddressViewController(
                                AddAddressParam(
                                        isCheckout = true,
                                        isGuest = guestCheckout,
                                        onlySaAllowed = saUser
                                )
                        )
                )
    }

  /**
   * storeId may be null and is passed as storeLocationID along with the view type and division.
   */
  fun showMap(division: Division, storeType: FindAStoreViewType, storeId: String?) {
    routerService.activeRouter()
            ?.routeTo(
                    FindAStoreViewController(
                            FindAStoreParameter(
                                    storeLocationID = storeId,
                                    viewType = storeType,
                                    division = division
                            )
                    )
            )
  }

  fun backToApp() {
    // Unwinds the active router's whole stack back to its root screen instead of popping just one
    // screen.
    routerService.activeRouter()
            ?.popToRoot()
  }

  fun help() {
    // Pushes the live chat screen on top of the current stack, so going back returns to the
    // delivery step.
    routerService.activeRouter()
            ?.routeTo(LiveChatViewController())
  }
}
