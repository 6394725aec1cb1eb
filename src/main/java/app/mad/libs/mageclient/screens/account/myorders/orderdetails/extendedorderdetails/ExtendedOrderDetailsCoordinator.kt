/*
 * Provides the coordinator for the extended order details screen, with its router service supplied
 * by field injection.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

/**
 * Coordinator.
 * Has no knowledge of ui components.
 */
class ExtendedOrderDetailsCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Because this is lateinit, reading it before the injector sets it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var routerService: RouterService
}
