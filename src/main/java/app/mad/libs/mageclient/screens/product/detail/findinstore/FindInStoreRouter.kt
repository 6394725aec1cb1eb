/*
 * Turns routes into coordinator calls: goTo takes the ID from a Store route and passes it to the
 * coordinator's store-map navigation, and goBack hands off directly to the coordinator.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class FindInStoreRouter @Inject constructor() : StackRouter<FindInStoreRoute> {

    @Inject
    lateinit var coordinator: FindInStoreCoordinator

    override fun goTo(route: FindInStoreRoute) {
        when (route) {
            is FindInStoreRoute.Store -> coordinator.gotToStoreMapWithStoreID(route.storeId)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
