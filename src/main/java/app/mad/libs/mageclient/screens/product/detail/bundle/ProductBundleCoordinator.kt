/*
 * Stack coordinator for the bundle screen, with its router service supplied by field injection.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class ProductBundleCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * Adds nothing to StackCoordinator's back navigation.
     */
    override fun goBack() {
        super.goBack()
    }
}
