/*
 * Hosts bottom-navigation tabs inside one child router and keeps each tab's back stack across
 * switches. On every selection, processInput saves the router state under the previous item id and
 * empties the router. It then either restores the new tab's saved state or builds the tab's root
 * from roots. viewReady must run first, because it initialises childRouter and wires the listener.
 */
package app.mad.libs.mageclient.framework.navigation.controllers

import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class TabNavRootViewController : ViewBindingController, BottomNavigationView.OnNavigationItemSelectedListener {
    protected lateinit var childRouter: Router
        private set
    protected abstract val tabNavigationRoot: ChangeHandlerFrameLayout
    protected abstract val tabBottomNavigation: BottomNavigationView
    protected abstract val roots: Map<Int, TabViewControllerRoot>

    /**
     * Starts at -1, so the first switch stores the empty router's state under -1.
     */
    private var currentSelectedItemId = -1
    private var routerStates = SparseArray<Bundle?>()

    constructor(args: Bundle) : super(args)

    constructor() : super()

    override fun viewReady() {
        childRouter = getChildRouter(tabNavigationRoot)
        tabBottomNavigation.setOnNavigationItemSelectedListener(this)

        // Skipped when the router already has a root, for example after restoration, so the
        // existing stack is kept.
        if (!childRouter.hasRootController()) {
            processInput(tabBottomNavigation.selectedItemId)
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return processInput(menuItem.itemId)
    }

    /**
     * Returning false tells the navigation view not to select the item. This happens when there is
     * no saved state and no root for itemId. Reselecting the current tab saves and then restores
     * the same state.
     */
    fun processInput(itemId: Int): Boolean {
        var didSucceed = false

        // Save state from current tab
        saveStateFromCurrentTab(currentSelectedItemId)
        currentSelectedItemId = itemId
        clearStateFromChildRouter()

        // Restore from new tab
        val newTabState = tryToRestoreStateFromNewTab(currentSelectedItemId)
        newTabState?.let {
            didSucceed = true
            childRouter.restoreInstanceState(it)
            childRouter.rebindIfNeeded()
        } ?: roots[itemId]?.let {
            didSucceed = true
            setRoot(it)
        }

        return didSucceed
    }

    abstract fun idFromExternalChange(controller: Controller): Int?

    // region Utils

    private fun setRoot(root: TabViewControllerRoot) {
        // Requires the controller to be attached, because context is unwrapped with !!.
        val tabController = RouterTransaction.with(root.buildController(context!!))

        try {
            childRouter.setRoot(tabController)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("There was an error changing the tab nav root view controller.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun clearStateFromChildRouter() {
        // Lets the root itself be popped, so the router is left empty. It is reset afterwards so
        // that normal back presses cannot remove the last view.
        childRouter.setPopsLastView(true)

        // Clears only a non-empty router that is bound to a container (a non-zero id).
        if (childRouter.getBackstackSize() > 0 && childRouter.getContainerId() != 0) {
            childRouter.popToRoot()
            childRouter.popCurrentController()
        }

        childRouter.setPopsLastView(false)
    }

    private fun saveStateFromCurrentTab(itemId: Int) {
        val state = Bundle()
        childRouter.saveInstanceState(state)
        routerStates.put(itemId, state)
    }

    private fun tryToRestoreStateFromNewTab(itemId: Int): Bundle? {
        // Returns null for a tab that has never been left, which makes processInput build its
        // root.
        return routerStates.get(itemId)
    }

    // endregion
}
