/*
 * User details router: goBack passes to the injected coordinator, and goTo takes no action for any
 * route.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class UserDetailsRouter @Inject constructor() : StackRouter<UserDetailsRoute> {

    /**
     * Field-injected, so goBack throws if it is called before injection.
     */
    @Inject
    protected lateinit var coordinator: UserDetailsCoordinator

    override fun goTo(route: UserDetailsRoute) {}

    override fun goBack() {
        coordinator.goBack()
    }
}
