package app.mad.libs.mageclient

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.mad.libs.domain.entities.deeplinking.UrlTypeEnum
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider
import app.mad.libs.mageclient.util.UpdateForcer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServers
import java.time.Duration

/**
 * The app's start, root and services (jobs 1-5 of the start/root section): the per-division
 * components, the update and maintenance gates of the remote config, the tabs and the links it opens.
 */
@RunWith(RobolectricTestRunner::class)
class RootJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun nothingLeftOver() {
        DeeplinkServiceImpl.selectedTab = null
        UpdateForcer.dialogShowing = false
    }

    @After
    fun remoteDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    @Test
    fun launchBuildsOneComponentPerDivisionOnItsOwnStore() {
        start()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(setOf(Division.Apparel, Division.Home, Division.Money, Division.Sport), DaggerProvider.getStore(app).divisions().toSet())
        assertEquals(Division.Apparel, DaggerProvider.getStoreConfig(app).defaultDivision())
        // Each division's component asks its own store: the duvet set is sold by the home store only.
        val url = "percale-duvet-cover-set.html"
        val home = DivisionalDeeplinkUseCaseProvider(app, Division.Home).deepLinkingUseCase.resolveUrl(url).blockingGet()
        assertTrue(home.urlType is UrlTypeEnum.PRODUCT)
        val apparel = runCatching { DivisionalDeeplinkUseCaseProvider(app, Division.Apparel).deepLinkingUseCase.resolveUrl(url).blockingGet() }
        assertFalse(apparel.getOrNull()?.urlType is UrlTypeEnum.PRODUCT)
    }

    @Test
    fun forcedUpdateBlocksTheAppWithTheStoreLink() {
        start(remote = mapOf("m2_android_minimum_immediate_version" to "4000", "android_play_store_url1" to "market://details?id=shop"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.maintenance_screen)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_negative_button)!!.visibility)
        dialog.findViewById<View>(R.id.dialog_positive_button)!!.performClick()
        assertEquals(Uri.parse("market://details?id=shop"), shadowOf(activity).nextStartedActivity.data)
        // OK leaves the dialog up, and back can't close it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun optionalUpdateAsksOnceADay() {
        val controller = start(remote = mapOf("m2_android_minimum_flexible_version" to "4000"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.maintenance_screen)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_negative_button)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)
        ShadowDialog.reset()
        controller.pause().resume()
        settle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun maintenanceScreenComesBeforeAnyUpdate() {
        start(remote = mapOf("android_maintenance_page_2_4_enabled" to "true",
            "android_maintenance_image_url_2_4" to "http://localhost:4010/media/maintenance.png",
            "m2_android_minimum_immediate_version" to "4000"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.maintenance_screen)!!.visibility)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun tabsShowTheirScreens() {
        start()
        assertTrue(screenAfterTab(R.id.nav_bar_shop).contains("id/shop_search_bar"))
        assertTrue(screenAfterTab(R.id.nav_bar_account).contains("id/app_toolbar_title \"Account\""))
        // Four divisions: the Pay tab is there, with the camera's scan-to-pay tab.
        assertTrue(screenAfterTab(R.id.nav_bar_pay).contains("\"SCAN TO PAY\" [selected]"))
        assertTrue(screenAfterTab(R.id.nav_bar_bag).contains("\"My Bags\""))
        assertTrue(screenAfterTab(R.id.nav_bar_today).contains("id/explore_content_webview"))
    }

    @Test
    fun linksOpenTheirTabOrScreen() {
        start("https://www.shop.example/en_za/app/browse")
        assertEquals(R.id.nav_bar_shop, activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId)
        start("https://www.shop.example/en_za/store-locator")
        assertTrue(screen().contains("id/find_a_store_map_view"))
        // Any other path is resolved by the division's store: a product opens its page.
        start("https://www.shop.example/en_za/linen-wrap-dress.html?utm=mail")
        assertTrue(screen(), screen().contains("\"Linen Wrap Dress\""))
    }

    /* Helpers */

    /**
     * Starts MainActivity as the launcher or a browser does. Remote values are those the console would
     * have published: set once the app's remote config service has set its defaults, before onResume reads them.
     */
    private fun start(link: String? = null, remote: Map<String, String> = emptyMap()): ActivityController<MainActivity> {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)).create()
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        synchronized(FirebaseRemoteConfig.getInstance()) { values.putAll(remote) }
        activity = controller.start().postCreate(null).resume().visible().get()
        settle()
        return controller
    }

    private fun screenAfterTab(id: Int): String {
        activity.findViewById<View>(id)!!.performClick()
        settle()
        return screen()
    }

    private fun screen(): String = AppScreen.viewTree(activity.window.decorView)

    /** Runs the main looper, with time for the calls to the local servers, until the screen stops changing. */
    private fun settle() {
        var last = ""
        var stable = 0
        for (round in 0 until 150) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = screen()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 8) break
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
