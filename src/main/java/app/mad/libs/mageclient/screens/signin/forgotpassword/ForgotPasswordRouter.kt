/*
 * Turns forgot-password routes into coordinator calls. goTo sends the success route to
 * routeToSuccessScreen and goBack delegates directly. The coordinator is field-injected, so both
 * need injection to have run first.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import javax.inject.Inject

class ForgotPasswordRouter @Inject constructor() : StackRouter<ForgotPasswordRoute> {

    @Inject
    protected lateinit var coordinator: ForgotPasswordCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ForgotPasswordRoute) {
        // Any route without a branch reaches the else, which logs it rather than throwing.
        when (route) {
            is ForgotPasswordRoute.ForgotPasswordSuccessScreen -> {
                coordinator.routeToSuccessScreen()
            }
            else -> logMissingRoute(route)
        }
    }
}
