/*
 * Navigates to a store map for one store: the store ID and the injected division are wrapped in a
 * FindAStoreParameter and routed to a FindAStoreViewController.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreParameter
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController

import javax.inject.Inject

class FindInStoreCoordinator @Inject constructor() : StackCoordinator() {
    /**
     * This is lateinit, so it must be injected before any navigation call or reading it throws.
     */
    @Inject lateinit var division: Division

    @Inject override lateinit var routerService: RouterService

    fun gotToStoreMapWithStoreID(storeId: String) {
        // If baseRouter() returns null, the safe call skips navigation without any error.
        routerService.baseRouter()?.routeTo(FindAStoreViewController(FindAStoreParameter(storeId, division = division)))
    }
}
