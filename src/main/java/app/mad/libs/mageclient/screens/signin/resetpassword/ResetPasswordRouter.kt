/*
 * Turns reset-password routes into coordinator calls. Going back is passed straight to the
 * injected coordinator, and RootScreen pops the base router's stack to its root.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ResetPasswordRouter @Inject constructor() : StackRouter<ResetPasswordRoute> {

    @Inject protected lateinit var coordinator: ResetPasswordCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ResetPasswordRoute) {
        when (route) {
            is ResetPasswordRoute.RootScreen -> coordinator.routeToRoot()
        }
    }
}
