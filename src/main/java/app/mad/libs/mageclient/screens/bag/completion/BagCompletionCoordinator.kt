/*
 * Navigation actions for the screen shown after a bag checkout ends, each run on whatever router
 * routerService reports as active, and each doing nothing when there is none. backToCart and the
 * three VAS methods share one pattern: find the first backstack entry whose controller is exactly
 * a given class, cut the backstack so that entry is on top, or pop to root when no entry matches.
 * The other methods either pop to root or push a new controller on top of the current stack.
 */
package app.mad.libs.mageclient.screens.bag.completion

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController

import javax.inject.Inject

class BagCompletionCoordinator @Inject constructor() : StackCoordinator() {
    /**
     * Set by injection; Kotlin throws if any method reads it before that has happened.
     */
    @Inject override lateinit var routerService: RouterService

    fun backToCart() {
        routerService.activeRouter()?.apply {
            val detailTransaction =
                getBackstack().firstOrNull { it.controller()::class.java == BagDetailViewController::class.java }
            if (detailTransaction != null) {
                val detailControllerIndex =
                    getBackstack().indexOfFirst { it.routerTransaction.controller::class.java == BagDetailViewController::class.java }
                // subList's end is exclusive, hence the +1: with a backstack of [Home, BagDetail,
                // Checkout, Completion] the index is 1, subList(0, 2) keeps Home and BagDetail,
                // and BagDetail becomes the visible screen.
                setBackstack(getBackstack().subList(0, detailControllerIndex + 1), null)
            } else {
                // No bag detail screen is on the stack, so the user goes back to the root instead.
                routerService.activeRouter()?.popToRoot()
            }
        }
    }

    fun backToApp() {
        routerService.activeRouter()?.popToRoot()
    }

    fun trackMyOrder(orderId: String) {
        routerService.activeRouter()?.apply {
            // Pushes the orders list on top, so the completion screen stays in the backstack below
            // it.
            routeTo(MyOrdersViewController())
        }
    }

    fun help() {
        routerService.activeRouter()?.apply {
            routeTo(LiveChatViewController())
        }
    }

    /**
     * Same trim-or-pop-to-root pattern as backToCart, keyed on the electricity purchase screen.
     */
    fun goToVasElectricity() {
        routerService.activeRouter()?.apply {
            val detailTransaction =
                getBackstack().firstOrNull { it.controller()::class.java == BuyElectricityViewController::class.java }
            if (detailTransaction != null) {
                val detailControllerIndex =
                    getBackstack().indexOfFirst { it.routerTransaction.controller::class.java == BuyElectricityViewController::class.java }
                setBackstack(getBackstack().subList(0, detailControllerIndex + 1), null)
            } else {
                routerService.activeRouter()?.popToRoot()
            }
        }
    }

    /**
     * Same pattern, returning to the medical voucher screen if it is on the stack.
     */
    fun goToVasMedical() {
        routerService.activeRouter()?.apply {
            val detailTransaction =
                getBackstack().firstOrNull { it.controller()::class.java == MedicalVoucherViewController::class.java }
            if (detailTransaction != null) {
                val detailControllerIndex =
                    getBackstack().indexOfFirst { it.routerTransaction.controller::class.java == MedicalVoucherViewController::class.java }
                setBackstack(getBackstack().subList(0, detailControllerIndex + 1), null)
            } else {
                routerService.activeRouter()?.popToRoot()
            }
        }
    }

    /**
     * Same pattern, returning to the movie voucher screen if it is on the stack.
     */
    fun goToVasMovies() {
        routerService.activeRouter()?.apply {
            val detailTransaction =
                getBackstack().firstOrNull { it.controller()::class.java == MovieVoucherViewController::class.java }
            if (detailTransaction != null) {
                val detailControllerIndex =
                    getBackstack().indexOfFirst { it.routerTransaction.controller::class.java == MovieVoucherViewController::class.java }
                setBackstack(getBackstack().subList(0, detailControllerIndex + 1), null)
            } else {
                routerService.activeRouter()?.popToRoot()
            }
        }
    }
}
