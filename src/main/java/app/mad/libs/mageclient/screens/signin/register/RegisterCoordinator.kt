/*
 * Carries out the registration flow's screen changes on the base and active routers that the
 * injected RouterService supplies. The email and linking moves first pop the base router to a
 * sign-in options controller and then replace the active router's screen. Back navigation swaps
 * the base router to the options screen. Any call is skipped without error when RouterService
 * returns null for that router.
 */
package app.mad.libs.mageclient.screens.signin.register

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModel
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import javax.inject.Inject

class RegisterCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * The verification screen gets the address and the fixed flow name "Registration" as key–value
     * string pairs.
     */
    fun goToEmailVerificationScreen(emailAddress: String) {
        routerService.baseRouter()?.pop(SignInOptionsViewController())
        routerService.activeRouter()?.replaceWith(
            EmailVerificationViewController(
                ViewControllerStringListParameter(
                    listOf(
                        "emailAddress" to emailAddress,
                        "flow" to "Registration"
                    )
                )
            )
        )
    }

    fun goToLinkMRPMoneyScreen() {
        routerService.baseRouter()?.pop(SignInOptionsViewController())
        // This is a static field shared by every OTP view model, and it is set before the link
        // screen is created, so a later OTP step reads the Account context.
        MrpMoneyOTPViewModel.linkingContext = MrpMoneyOTPContext.Account
        routerService.activeRouter()?.replaceWith(LinkMRPMoneyViewController())
    }

    fun goToSignInScreen() {
        routerService.activeRouter()?.replaceWith(SignInViewController())
    }

    fun goBackToOptions() {
        routerService.baseRouter()?.replaceWith(SignInOptionsViewController())
    }

    /**
     * Unlike the other moves, this one pushes the web view onto the base router, so the register
     * screen stays beneath it.
     */
    fun routeToWebView(url: String, label: String) {
        routerService.baseRouter()?.routeTo(WebViewViewController(WebViewParam(url, label)))
    }

    /**
     * Back from any register screen goes to the options screen rather than popping one level.
     */
    override fun goBack() {
        goBackToOptions()
    }
}
