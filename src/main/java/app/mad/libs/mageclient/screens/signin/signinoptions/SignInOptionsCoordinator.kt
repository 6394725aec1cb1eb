/*
 * Opens the sign-in or registration screen on the base router when SignInOptionsRouter asks for
 * it; routerService is field-injected, so neither method may run before injection.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController
import javax.inject.Inject

class SignInOptionsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToSignIn() {
        // If the router service has no base router, the call is skipped and no screen opens.
        routerService.baseRouter()?.routeTo(SignInViewController())
    }

    fun goToSignUp() {
        routerService.baseRouter()?.routeTo(RegisterViewController())
    }

}
