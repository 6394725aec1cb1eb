/*
 * Hosts the bottom-tab navigation and acts as the tab router for the app. When the view is ready,
 * it registers itself with the router provider and hides the Pay tab when fewer than three
 * divisions exist. It then adds a cart-count badge to the Bag tab, fed by the cart summary
 * service, and applies any pending deep-link tab. The badge subscription lives in disposeBag,
 * which is released together with the router registration in onDestroyView. The companion lets
 * other screens find this controller on a router's backstack and open its content switcher.
 */
package app.mad.libs.mageclient.screens.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.navigation.controllers.TabNavRootViewController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.RouterProvider
import app.mad.libs.mageclient.framework.ui.TabRoute
import app.mad.libs.mageclient.framework.ui.TabRouter
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.service.cart.CartSummaryService
import app.mad.libs.mageclient.service.deeplink.DeeplinkService
import app.mad.libs.mageclient.shared.content.pager.switcher.RootContentSwitcherView
import app.mad.libs.uicomponents.util.bindView

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomnavigation.BottomNavigationView

import javax.inject.Inject

class AppRootController : TabNavRootViewController, TabRouter {

    // Bottom navigation
    override val tabNavigationRoot: ChangeHandlerFrameLayout by bindView(R.id.tab_navigation_root)
    override val tabBottomNavigation: BottomNavigationView by bindView(R.id.tab_bottom_navigation)

    // Root views
    val rootContentSwitcherView: RootContentSwitcherView by bindView(R.id.root_content_switcher_view)

    override val roots = TabViewControllerRoot.tabMap()
    override var configuresTopBar = false

    private val disposeBag = DisposeBag()

    @Inject lateinit var deepLinkService: DeeplinkService
    @Inject lateinit var cartSummaryService: CartSummaryService
    @Inject lateinit var routerProvider: RouterProvider

    constructor() : super()

    constructor(args: Bundle) : super(args)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return inflater.inflate(R.layout.root_controller, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // Paired with deregisterTabRouter in onDestroyView, so the registration lasts as long as
        // the view.
        routerProvider.registerTabRouter(this)

        // Hide the pay tab when fewer than three divisions are available
        val ctx = context
        // A null context skips the check and leaves the tab shown; with two available divisions
        // the Pay item is hidden, with three it stays.
        if (ctx != null && DaggerProvider.getStoreConfig(ctx).availableDivisions().size < 3) {
            tabBottomNavigation.menu.findItem(TabViewControllerRoot.Pay.id).isVisible = false
        }

        // When no matching child view is found, no badge is inflated and no count subscription is
        // made.
        tabBottomNavigation.getChildLocationFor(TabViewControllerRoot.Bag)
                ?.let { group ->
                    LayoutInflater.from(group.context).inflate(R.layout.bottom_bar_cart_icon_count, group, true)
                    // The inflated layout must contain this id, or !! throws here.
                    val countView = group.findViewById<TextView>(R.id.root_cart_item_count)!!
                    cartSummaryService.rolledUpCartItemCount().drive {
                        // A count of 4 shows the badge with "4"; zero or less hides it and blanks
                        // the text.
                        if (it > 0) {
                            countView.isVisible = true
                            countView.text = it.toString()
                        } else {
                            countView.isGone = true
                            countView.text = ""
                        }
                    }.disposedBy(disposeBag)
                }

        // With no pending deep-link tab nothing changes; otherwise the id goes to processInput
        // before the bottom bar selection is moved to it.
        deepLinkService.deepLinkTab?.also {
            processInput(it.id)
            tabBottomNavigation.selectedItemId = it.id
        }
    }

    override fun onDestroyView(view: View) {
        // Disposing first stops the badge updates before the router is deregistered and the base
        // tears the view down.
        disposeBag.dispose()
        routerProvider.deregisterTabRouter(this)
        super.onDestroyView(view)
    }

    override fun idFromExternalChange(controller: Controller): Int? =
            TabViewControllerRoot.menuItemForController(controller)

    override fun routeTo(tabRoute: TabRoute) {
        tabBottomNavigation.selectedItemId = tabRoute.menuId
    }

    /**
     * A custom getter, so each read wraps whatever childRouter is at that moment in a new
     * ViewBindingRouter.
     */
    override val tabRouter get() = ViewBindingRouter(childRouter)

    companion object {
        const val TAB_ROUTER_KEY = "tab-router"

        // Compares exact classes, so a subclass instance on the backstack is not matched; if no
        // AppRootController is on the backstack the call does nothing.
        fun showContentSwitcher(
                router: Router,
                content: List<CatalogContent>,
                currentContent: CatalogContent,
                label: String,
                selected: (content: CatalogContent) -> Unit
        ) {
            (router.backstack.find { it.controller::class == AppRootController::class }
                    ?.let { it.controller as AppRootController })
                    ?.rootContentSwitcherView?.show(content, currentContent, label, selected)
        }
    }
}
