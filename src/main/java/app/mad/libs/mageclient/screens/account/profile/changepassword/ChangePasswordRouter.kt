/*
 * Router for the change-password flow that hands back navigation to the injected
 * ChangePasswordCoordinator.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ChangePasswordRouter @Inject constructor() : StackRouter<ChangePasswordRoute> {

    /**
     * Field-injected, so it is set only after construction; calling goBack before injection would
     * throw on the uninitialised lateinit.
     */
    @Inject
    protected lateinit var coordinator: ChangePasswordCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ChangePasswordRoute) {}

}
