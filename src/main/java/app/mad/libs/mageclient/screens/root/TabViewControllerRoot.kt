/*
 * Maps bottom-navigation menu item ids to tab roots, each carrying a factory that builds the root
 * Conductor controller for that tab. tabMap keys the five tabs by id, so a selected menu item can
 * be turned into a controller. menuItemForController goes the other way, matching a live
 * controller by its type back to a menu id. Adding a tab means adding it to both the list and the
 * type match.
 */
package app.mad.libs.mageclient.screens.root

import android.content.Context
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.screens.account.AccountRootViewController
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController
import app.mad.libs.mageclient.screens.shop.ShopRootViewController
import app.mad.libs.mageclient.shared.camera.AppCameraParameter
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import com.bluelinelabs.conductor.Controller

/**
 * The id ties each tab to its menu item resource, and buildController is called with a Context
 * each time the tab's root controller is needed.
 */
sealed class TabViewControllerRoot(val id: Int, val buildController: (Context) -> Controller) {

    object Browse : TabViewControllerRoot(id = R.id.nav_bar_shop, buildController = { ShopRootViewController() })
    object Today : TabViewControllerRoot(id = R.id.nav_bar_today, buildController = { ExploreRootViewController() })
    object Account : TabViewControllerRoot(id = R.id.nav_bar_account, buildController = { AccountRootViewController() })
    object Pay : TabViewControllerRoot(id = R.id.nav_bar_pay, buildController = { AppCameraViewController(AppCameraParameter.scanToPay()) })
    /**
     * Bag is the only tab whose builder uses the Context, to read the store config's available
     * divisions before creating its controller.
     */
    object Bag : TabViewControllerRoot(id = R.id.nav_bar_bag, buildController = {
        val divisions = DaggerProvider.getStoreConfig(it).availableDivisions()
        BagRootViewController.viewController(divisions)
    })

    companion object {
        // If two tabs ever shared an id, associateBy would keep the later one in list order.
        fun tabMap(): Map<Int, TabViewControllerRoot> =
            listOf(Today, Browse, Account, Pay, Bag)
                .associateBy(TabViewControllerRoot::id)

        // Matching is by runtime type, so any subclass of these controllers maps to the same tab,
        // while null or any other controller gives null.
        fun menuItemForController(controller: Controller?): Int? = when (controller) {
            is ExploreRootViewController -> Today.id
            is ShopRootViewController -> Browse.id
            is AccountRootViewController -> Account.id
            is AppCameraViewController -> Pay.id
            is BagRootViewController -> Bag.id
            else -> null
        }

        // Simply returns the route's own id, so the result is never null.
        fun menuItemForRoute(route: TabViewControllerRoot): Int? = route.id
    }
}
