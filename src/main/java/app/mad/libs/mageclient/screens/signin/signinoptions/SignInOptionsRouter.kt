/*
 * Sends each WelcomeRoute to the matching coordinator method and passes back navigation to the
 * coordinator; the coordinator is field-injected, so injection must run first.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class SignInOptionsRouter @Inject constructor() : StackRouter<WelcomeRoute> {

    @Inject protected lateinit var coordinator: SignInOptionsCoordinator

    override fun goTo(route: WelcomeRoute) {
        // Each WelcomeRoute object needs its own branch here to be routed.
        when (route) {
            is WelcomeRoute.SignIn -> coordinator.goToSignIn()
            is WelcomeRoute.SignUp -> coordinator.goToSignUp()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }

}
