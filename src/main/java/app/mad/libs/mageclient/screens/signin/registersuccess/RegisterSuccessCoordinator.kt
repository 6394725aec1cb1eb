/*
 * Performs the navigation for the registration-success screen through RouterService, either
 * unwinding the active stack or replacing the base router's content with the sign-in or
 * registration screen.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController

import javax.inject.Inject

class RegisterSuccessCoordinator @Inject constructor() : StackCoordinator() {
    @Inject
    override lateinit var routerService: RouterService

    /**
     * Back behaves like finishing, popping the active stack to its root.
     */
    override fun goBack() = complete()

    /**
     * If there is no active router, the safe call makes this a no-op.
     */
    fun complete() {
        routerService.activeRouter()?.popToRoot()
    }

    fun goToSignInScreen() {
        routerService.baseRouter()?.replaceWith(SignInViewController())
    }

    fun goToRegisterScreen() {
        routerService.baseRouter()?.replaceWith(RegisterViewController())
    }
}
