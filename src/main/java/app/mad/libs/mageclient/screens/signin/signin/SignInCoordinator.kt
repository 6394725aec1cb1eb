/*
 * Turns sign-in navigation requests into router calls. Each method either builds a target view
 * controller and hands it to a router from routerService, or pops controllers and then calls the
 * inherited goBack. Forward moves use only the base router and do nothing when it is null. The
 * back-past methods prefer the active router.
 */
package app.mad.libs.mageclient.screens.signin.signin

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordParameter
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModel
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import javax.inject.Inject

class SignInCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Set by injection after construction, and every method reads it, so none of them may run
     * before injection.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun goToForgotPassword(param: ForgotPasswordParameter) {
        val controller = ForgotPasswordViewController(param)

        // routeTo is used here, while sign-up uses replaceWith; a null base router skips the call.
        routerService.baseRouter()?.routeTo(controller)
    }

    fun goToSignUp() {
        val controller = RegisterViewController()

        routerService.baseRouter()?.replaceWith(controller)
    }

    fun goBackPastOptions() {
        // Prefer the active router, falling back to the base router
        val router: ViewBindingRouter? = routerService.activeRouter()
            ?: routerService.baseRouter()

        // Passes two newly built controllers to pop, and goBack still runs when both routers are
        // null.
        router?.pop(
            SignInOptionsViewController(),
            BagGuestPromptViewController()
        )

        goBack()
    }

    fun goBackPastOptionsGiftVoucher() {
        // Prefer the active router, falling back to the base router
        val router: ViewBindingRouter? = routerService.activeRouter()
            ?: routerService.baseRouter()

        // Same as goBackPastOptions, but the payment and delivery controllers are passed as well,
        // four in all.
        router?.pop(
            SignInOptionsViewController(),
            BagGuestPromptViewController(),
            BagPaymentViewController(),
            BagDeliveryViewController()
        )

        goBack()
    }

    fun goToLinkAccount() {
        // Set through the class rather than an instance, and set before the link screen is routed
        // to, so code that reads it afterwards sees Account.
        MrpMoneyOTPViewModel.linkingContext = MrpMoneyOTPContext.Account

        routerService.baseRouter()?.replaceWith(LinkMRPMoneyViewController())
    }

    /**
     * Only delegates to goBack, with no pop first.
     */
    fun goBackToOptions() {
        goBack()
    }

}
