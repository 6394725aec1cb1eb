/*
 * Router for the find-a-store flow. Going back is delegated to the injected coordinator.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import javax.inject.Inject

class FindAStoreRouter @Inject constructor(): StackRouter<FindAStoreRoute> {

    @Inject protected lateinit var coordinator: FindAStoreCoordinator

    override fun goBack() = coordinator.goBack()

    /**
     * Any route passed here is only handed to logMissingRoute. No navigation happens.
     */
    override fun goTo(route: FindAStoreRoute) = logMissingRoute(route)

}
