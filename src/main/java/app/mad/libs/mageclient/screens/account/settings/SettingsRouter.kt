/*
 * Settings router: goBack passes to the injected coordinator, and goTo takes no action.
 */
package app.mad.libs.mageclient.screens.account.settings

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class SettingsRouter @Inject constructor() : StackRouter<SettingsRoute> {
    /**
     * Field-injected, so goBack throws if it is called before injection.
     */
    @Inject
    protected lateinit var coordinator: SettingsCoordinator

    override fun goTo(route: SettingsRoute) {}

    override fun goBack() {
        coordinator.goBack()
    }
}
