/*
 * Turns back requests and RegisterSuccessRoute values from the screen into calls on the injected
 * coordinator, keeping no navigation state of its own.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class RegisterSuccessRouter @Inject constructor() : StackRouter<RegisterSuccessRoute> {
    @Inject
    protected lateinit var coordinator: RegisterSuccessCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: RegisterSuccessRoute) {
        // Each route maps to exactly one coordinator method.
        when (route) {
            RegisterSuccessRoute.Complete -> coordinator.complete()
            RegisterSuccessRoute.SignIn -> coordinator.goToSignInScreen()
            RegisterSuccessRoute.Register -> coordinator.goToRegisterScreen()
        }
    }
}
