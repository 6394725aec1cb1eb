/*
 * Provides the stack navigation coordinator for the registry list, and receives its router service
 * through field injection.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class ListRegistriesCoordinator @Inject constructor()
    : StackCoordinator() {
    override @Inject
    lateinit var routerService: RouterService
}
