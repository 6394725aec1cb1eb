/*
 * Stack coordinator for settings; its router service is lateinit and field-injected, so reading it
 * before injection throws.
 */
package app.mad.libs.mageclient.screens.account.settings

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class SettingsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    public override lateinit var routerService: RouterService
}
