/*
 * Single-activity host for the Conductor screens. onCreate inflates the layout and injects
 * dependencies, then attaches the router before starting push setup and the launch deep link.
 * onResume checks the maintenance and forced-update gates every time the activity comes back to
 * the front. Back presses and activity results go to the router and the injected services.
 * reconfigureRegion runs the injection again, so every injected field then points at the new
 * region's objects.
 */
package app.mad.libs.mageclient

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.contextual.ContextualResultManager
import app.mad.libs.mageclient.contextual.activity.ActivityProvider
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.ui.RouterProvider
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.service.cart.CartSummaryService
import app.mad.libs.mageclient.service.deeplink.DeeplinkService
import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService
import app.mad.libs.mageclient.util.MaintenanceScreenUtil
import app.mad.libs.mageclient.util.UpdateForcer
import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.uicomponents.config.UIConfig

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

import dagger.Lazy

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

/**
 * The one activity: hosts the Conductor router with AppRootController (the tabs) as its root, opens
 * the deep link it was started with, and hands activity results to ContextualResultManager.
 */
class MainActivity : AppCompatActivity() {

    @Inject lateinit var routerProviderService: RouterProvider
    /**
     * Dagger Lazy: the manager is created by the first get() in onActivityResult, not during
     * injection.
     */
    @Inject lateinit var contextualResultManager: Lazy<ContextualResultManager>
    @Inject lateinit var activityProvider: ActivityProvider
    @Inject lateinit var deeplinkService: DeeplinkService
    @Inject lateinit var remoteConfigService: RemoteConfigService
    @Inject lateinit var cartSummaryService: CartSummaryService
    @Inject lateinit var pushWooshUtility: PushWooshUtility

    /**
     * Assigned in injectAndAttach; back presses and the launch deep link both use it, so it must
     * be set before either runs.
     */
    private lateinit var router: Router
    /**
     * The overlay that the maintenance and update checks in onResume show or leave hidden.
     */
    private lateinit var maintenanceScreen: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Looked up before injection; the !! fails at once if the layout has no such view.
        maintenanceScreen = findViewById<View>(R.id.maintenance_screen)!!
        UIConfig.setup(this)
        // Must come before the lines below, which use pushWooshUtility, deeplinkService and
        // router, all assigned by this call.
        injectAndAttach(savedInstanceState)
        pushWooshUtility.initPushWhoosh(this, intent)
        // runOnUiThread lets the service invoke this from any thread; the dialog is always built
        // on the main thread.
        deeplinkService.setupShowRateLimitWarning {
            runOnUiThread {
                AlertDialog.Builder(this)
                    .setMessage(R.string.rate_limit_warning)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
        // A non-null bundle means the activity is being recreated and Conductor restores the
        // earlier back stack. The launch deep link is therefore handled only on a fresh start, and
        // is not opened again after every rotation.
        if (savedInstanceState == null) {
            deeplinkService.processDeepLinkUri(intent, ViewBindingRouter(router))
        }
    }

    /**
     * Injects from the current region's component, then attaches the router and makes it the base
     * router that routing services start from.
     */
    private fun injectAndAttach(savedInstanceState: Bundle?) {
        // The component comes from the ComponentStore that the application exposes, so after
        // reconfigure this injects the new region's objects.
        DaggerProvider.getFromContext(this).inject(this)
        // Services that need an Activity call this lambda to get the current one.
        activityProvider.activeProvider = { this }
        // Conductor restores the container's back stack from savedInstanceState when one is given;
        // reconfigureRegion passes null.
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.controller_container)!!, savedInstanceState)
        routerProviderService.addRouter("base", ViewBindingRouter(router))
        // A restored stack already has a root, so the tabs are set only on a first attach; setting
        // the root again would drop the restored screens.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(AppRootController()))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        UIConfig.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume so the provider points back at this activity after any other
        // code has replaced it.
        activityProvider.activeProvider = { this }
        cartSummaryService.reset(true)
        // The update prompt is considered only when the maintenance screen did not show, so the
        // two never both use maintenanceScreen.
        if (!MaintenanceScreenUtil.displayMaintenanceScreenIfRequired(remoteConfigService, maintenanceScreen, findViewById<AppCompatImageView>(R.id.maintenance_image)!!)) {
            UpdateForcer.displayUpdateIfNecessary(this, remoteConfigService, maintenanceScreen)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the manager with its raw request and result codes; get() builds the
        // manager the first time.
        contextualResultManager.get().handleResult(requestCode, resultCode, data)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The router pops its own back stack first; only when it has nothing left to pop does the
        // default handling close the activity.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Called by the settings screen after the country changes: stores the region, rebuilds the
     * components for it and starts again from the tabs with the new region's services.
     */
    fun reconfigureRegion(regionCode: String, countryName: String) {
        // Order matters: the region is saved first so that reconfigure can build components for
        // it, and injection must follow reconfigure to pick those components up.
        RegionStore.setRegionCode(this, regionCode, countryName)
        DaggerProvider.getStore(this).reconfigure(application)
        // The router already has a root at this point, so injectAndAttach leaves it alone; the
        // setRoot below is what restarts the app from the tabs.
        injectAndAttach(null)
        router.setRoot(RouterTransaction.with(AppRootController()))
    }
}
