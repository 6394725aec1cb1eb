/*
 * Turns each register route into exactly one coordinator call, so screens can name a destination
 * without touching routers. Back requests are passed straight to the coordinator.
 */
package app.mad.libs.mageclient.screens.signin.register

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import javax.inject.Inject

class RegisterRouter @Inject constructor() : StackRouter<RegisterRoute> {

    @Inject
    protected lateinit var coordinator: RegisterCoordinator

    /**
     * A finished registration leads on to MRP Money linking, not to sign-in. The four cases cover
     * every subclass, so else only logs a route added later without a branch.
     */
    override fun goTo(route: RegisterRoute) {
        when (route) {
            is RegisterRoute.SuccessfullyRegistered -> coordinator.goToLinkMRPMoneyScreen()
            is RegisterRoute.VerifyEmail -> coordinator.goToEmailVerificationScreen(route.emailAddress)
            is RegisterRoute.HaveAccount -> coordinator.goToSignInScreen()
            is RegisterRoute.WebViewRoute -> coordinator.routeToWebView(route.url, route.label)
            else -> logMissingRoute(route)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
