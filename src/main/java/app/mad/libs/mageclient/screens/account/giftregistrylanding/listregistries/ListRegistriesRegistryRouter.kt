/*
 * Handles navigation for the registry list; going back is passed to the injected coordinator,
 * which must be set before any call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ListRegistriesRegistryRouter @Inject constructor(
) : StackRouter<ListRegistriesRoute> {

    protected @Inject
    lateinit var coordinator: ListRegistriesCoordinator

    override fun goTo(route: ListRegistriesRoute) {
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
