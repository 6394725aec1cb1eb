/*
 * Maps each SignInRoute to one SignInCoordinator method, so this router holds no navigation logic
 * of its own.
 */
package app.mad.libs.mageclient.screens.signin.signin

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class SignInRouter @Inject constructor() : StackRouter<SignInRoute> {

    /**
     * goBack and goTo both read this injected field, so they need injection to have happened
     * first.
     */
    @Inject
    protected lateinit var coordinator: SignInCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: SignInRoute) {
        // Each branch passes its payload on unchanged. GoBackToOptions ends in the same
        // coordinator.goBack call as goBack.
        when (route) {
            is SignInRoute.ForgotPassword -> coordinator.goToForgotPassword(route.param)
            is SignInRoute.RegisterAccount -> coordinator.goToSignUp()
            is SignInRoute.GoBackPastOptions -> coordinator.goBackPastOptions()
            is SignInRoute.GoBackToOptions -> coordinator.goBackToOptions()
            is SignInRoute.LinkAccount -> coordinator.goToLinkAccount()
            is SignInRoute.GiftVoucherGoBackPastOptions -> coordinator.goBackPastOptionsGiftVoucher()
        }
    }

}
