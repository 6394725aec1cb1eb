/*
 * Turns content routes into navigation on the active router, one screen per route type. The
 * MrpMoney route has its own nested choice of actions. Most of those actions go through
 * `mrpMoneyAuthFlow`, which checks the sign-in status and, for some actions, whether MrpMoney is
 * linked before opening the target screen. The router is fetched again for each navigation, and
 * every call is null-safe on it, so nothing happens when no router is active.
 */
package app.mad.libs.mageclient.shared.content.routing

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.rx.onErrorComplete
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController
import app.mad.libs.mageclient.screens.category.listing.CategoryListingParam
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import app.mad.libs.mageclient.shared.content.MrpMoneyContentAction
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewController
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class ContentCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Used only by the BagSummary route, which passes every current division to the bag screen.
     */
    @Inject lateinit var activeDivisions: CurrentDivisionsProvider

    /**
     * Provides the sign-in status and the customer record that `mrpMoneyAuthFlow` checks.
     */
    @Inject lateinit var customersUseCase: CustomersUseCase

    @Inject override lateinit var routerService: RouterService

    /**
     * A null sign-in status does nothing. NotSignedIn routes to sign-in and drops
     * `viewController`. Any other status fetches the customer, passes the result through
     * `onErrorComplete` and handles it on the main thread. The link screen replaces the target
     * only when `mrpMoneyLinked` is false and `requiresMrpMoneyLinked` is true. Example: Airtime
     * (true) with an unlinked customer opens `LinkMRPMoneyViewController`. VoucherHistory (false)
     * opens its screen whether the account is linked or not.
     */
    fun mrpMoneyAuthFlow(viewController: ViewBindingController, requiresMrpMoneyLinked: Boolean) {
        when (customersUseCase.currentSignInStatus()) {
            null -> {
            }
            SignInStatus.NotSignedIn -> {
                routerService.activeRouter()?.routeTo(SignInViewController())
            }
            else -> {
                customersUseCase.getCustomer().onErrorComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        when {
                            it.mrpMoneyLinked == false && requiresMrpMoneyLinked -> {
                                routerService.activeRouter()?.routeTo(LinkMRPMoneyViewController(true).withDivision(Division.Money))
                            }
                            else -> {
                                routerService.activeRouter()?.routeTo(viewController)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Most branches wrap their screen with `withDivision` using the route's own division.
     * BagSummary and the CMS branches don't.
     */
    fun routeToContentRoute (contentRoute: ContentRoute) {

        val division = contentRoute.division

        // Logs every route at error level, not debug.
        Timber.e("Content Route $contentRoute")

        when(contentRoute) {
            is ContentRoute.Category -> {
                routerService.activeRouter()?.routeTo(ProductListingViewController(ProductListingParameter("", contentRoute.categoryId, null)).withDivision(division))
            }
            is ContentRoute.Product -> {
                routerService.activeRouter()?.routeTo(ProductDetailViewController(ProductDetailParameter(contentRoute.productId, "", "")).withDivision(division))
            }
            is ContentRoute.CategoryList -> {
                routerService.activeRouter()?.routeTo(CategoryListingViewController(CategoryListingParam(contentRoute.categoryId, "")).withDivision(division))
            }
            is ContentRoute.BagDetail -> {
                routerService.activeRouter()?.routeTo(BagDetailViewController().withDivision(division))
            }
            is ContentRoute.None -> {
                // A None route only logs a debug message and navigates nowhere.
                Timber.d("Empty content action, not sure whats up with that?")
            }
            is ContentRoute.VisualSearch -> {
                routerService.activeRouter()?.routeTo(AppCameraViewController.VisualSearch().withDivision(division))
            }
            is ContentRoute.BagSummary -> {
                // This branch ignores the route's division and passes every current division from
                // `activeDivisions`.
                routerService.activeRouter()?.routeTo(BagRootViewController.viewController(activeDivisions.divisions()))
            }
            is ContentRoute.CMSBlock -> {
                // CMSBlock and CMSPage both hand the whole route object to the same web view
                // controller.
                routerService.activeRouter()?.routeTo(CMSContentWebviewViewController(contentRoute))
            }
            is ContentRoute.CMSPage -> {
                routerService.activeRouter()?.routeTo(CMSContentWebviewViewController(contentRoute))
            }
            is ContentRoute.MrpMoney -> {

                // Airtime, Account and Insurance pass true and so need a linked MrpMoney account.
                // VoucherHistory, BuyElectricity, BuyNetcare and BuyShowmax pass false and need
                // only a sign-in. ApplyForAccount skips the auth flow.
                when(contentRoute.action) {

                    MrpMoneyContentAction.Airtime -> {
                        mrpMoneyAuthFlow(BuyAirtimeViewController().withDivision(contentRoute.division), true)
                    }
                    MrpMoneyContentAction.ApplyForAccount -> {
                        // Opens a fixed page in the external browser without checking sign-in or
                        // link status.
                        routerService.activeRouter()?.openWebPageInBrowser("https://money.example/en_za/prescreening" )
                    }
                    MrpMoneyContentAction.VoucherHistory -> {
                        mrpMoneyAuthFlow(VoucherHistoryViewController().withDivision(contentRoute.division), false)
                    }
                    MrpMoneyContentAction.BuyElectricity -> {
                        mrpMoneyAuthFlow(BuyElectricityViewController().withDivision(contentRoute.division), false)
                    }
                    MrpMoneyContentAction.BuyNetcare -> {
                        mrpMoneyAuthFlow(MedicalVoucherViewController().withDivision(contentRoute.division), false)
                    }
                    MrpMoneyContentAction.BuyShowmax -> {
                        mrpMoneyAuthFlow(MovieVoucherViewController().withDivision(contentRoute.division), false)
                    }
                    MrpMoneyContentAction.Account -> {
                        mrpMoneyAuthFlow(MrpMoneyDashBoardViewController().withDivision(contentRoute.division), true)
                    }
                    MrpMoneyContentAction.Insurance -> {
                        mrpMoneyAuthFlow(InsuranceOptionsViewController().withDivision(contentRoute.division), true)
                    }

                }


            }

        }
    }
}
