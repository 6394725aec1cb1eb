/*
 * Stack coordinator for the find-a-store flow. Its router service is injected as a field.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class FindAStoreCoordinator @Inject constructor(): StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

}
