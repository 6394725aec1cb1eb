/*
 * Drives MainActivity end to end under Robolectric against the local stub servers, checking the
 * per-division components, the update and maintenance gates, tab and link routing, push tags,
 * analytics, web pages, settings and sign-in paths. start() writes remote config values by
 * reflection between create and start, and records each controller so closeApp can tear all of
 * them down; settle() pumps the main looper with real sleeps until the view dump stops changing.
 * Static state the app keeps between activities is reset before and after every test.
 */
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
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider
import app.mad.libs.mageclient.util.UpdateForcer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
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
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.uicomponents.checkbox.StandardToggle
import app.mad.libs.uicomponents.util.countries
import com.pushwoosh.Pushwoosh
import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility
import java.net.URL

/**
 * The app's start, root and services: the per-division
 * components, the update and maintenance gates of the remote config, the tabs and the links it opens,
 * push tags, analytics, web pages and the settings. Push delivery needs a device: its stand-in delivers none.
 */
@RunWith(RobolectricTestRunner::class)
class RootJobsTest {

    /**
     * Set by start(); the helpers act on the activity started last.
     */
    private lateinit var activity: MainActivity

    @Before
    fun nothingLeftOver() {
        // Static state: a tab chosen by an earlier link and the update dialog flag would otherwise
        // carry into this test.
        DeeplinkServiceImpl.selectedTab = null
        UpdateForcer.dialogShowing = false
    }

    /** What the app keeps in static state is left as a fresh start finds it, for the tests that follow. */
    @After
    fun closeApp() {
        // Restores the remote config defaults from the XML resource, undoing the values start()
        // wrote into them so they can't reach the next test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        DeeplinkServiceImpl.selectedTab = null
        // Every activity the test started is torn down, with failures, such as from one already
        // destroyed, ignored.
        started.forEach { it.runCatching { pause().stop().destroy() } }
    }

    /**
     * Every controller start() built in this test, in order; a test may start several.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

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
        // Passes whether the apparel lookup throws or resolves to a non-product, as runCatching
        // turns an error into a null result.
        val apparel = runCatching { DivisionalDeeplinkUseCaseProvider(app, Division.Apparel).deepLinkingUseCase.resolveUrl(url).blockingGet() }
        assertFalse(apparel.getOrNull()?.urlType is UrlTypeEnum.PRODUCT)
    }

    @Test
    fun forcedUpdateBlocksTheAppWithTheStoreLink() {
        start(remote = mapOf("m2_android_minimum_immediate_version" to "4000", "android_play_store_url1" to "market://details?id=shop"))
        // A forced update shows the maintenance screen under a dialog with no negative button.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.maintenance_screen)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_negative_button)!!.visibility)
        dialog.findViewById<View>(R.id.dialog_positive_button)!!.performClick()
        // nextStartedActivity reads the intent the positive button started from the shadow,
        // without launching anything.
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
        // The dialog record is cleared before a pause and resume, so no new dialog means the
        // choice held across the resume rather than being asked again.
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
        // With both flags set, only the maintenance screen shows and no dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun tabsShowTheirScreens() {
        start()
        // Each check clicks a tab, settles and searches the view dump for an id or text the tab's
        // screen shows.
        assertTrue(screenAfterTab(R.id.nav_bar_shop).contains("id/shop_search_bar"))
        assertTrue(screenAfterTab(R.id.nav_bar_account).contains("id/app_toolbar_title \"Account\""))
        // Four divisions: the Pay tab is there, with the camera's scan-to-pay tab.
        assertTrue(screenAfterTab(R.id.nav_bar_pay).contains("\"SCAN TO PAY\" [selected]"))
        assertTrue(screenAfterTab(R.id.nav_bar_bag).contains("\"My Bags\""))
        assertTrue(screenAfterTab(R.id.nav_bar_today).contains("id/explore_content_webview"))
    }

    @Test
    fun linksOpenTheirTabOrScreen() {
        // Each start() makes a new activity from a browsable VIEW intent; the earlier ones stay in
        // started until closeApp.
        start("https://www.shop.example/en_za/app/browse")
        assertEquals(R.id.nav_bar_shop, activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId)
        start("https://www.shop.example/en_za/store-locator")
        assertTrue(screen().contains("id/find_a_store_map_view"))
        // Any other path is resolved by the division's store: a product opens its page.
        start("https://www.shop.example/en_za/linen-wrap-dress.html?utm=mail")
        // waitFor, not settle alone, as the page appears only after the store resolves the link
        // over the network.
        waitFor("\"Linen Wrap Dress\"")
        // A product in one size opens in stock and goes into the bag.
        start("https://www.shop.example/en_za/striped-knit-top.html")
        waitFor("\"Striped Knit Top\"")
        waitFor("\"Availability: In stock. Bag it now!\"")
        tap(R.id.add_to_bag_button_sticky)
        // The bag is read from the apparel division's cart use case, not from the screen.
        val bag = DivisionalCartUseCaseProvider(RuntimeEnvironment.getApplication(), Division.Apparel).cartsUseCase.getCart().blockingGet()
        assertTrue(bag.items.any { it.product.name == "Striped Knit Top" })
    }

    @Test
    fun pushRegistersTheRegionAndBrandsAndFollowsTheSignedInCustomer() {
        pushTags().clear()
        start()
        assertEquals("ZA", pushTags()["AppRegion"])
        // Only three of the four divisions are sent as brands; money is not among them.
        assertEquals(listOf("apparel", "home", "sport"), pushTags()["Brand"])
        // A choice made in the settings is kept at the next start.
        PushWooshUtility.sendTags("Brand", arrayListOf("home"))
        start()
        assertEquals(listOf("home"), pushTags()["Brand"])
        val customers = (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase
        customers.login(AppScreen.EMAIL, AppScreen.PASSWORD).blockingAwait()
        // The push user id is set in the login's doAfterSuccess, just after the caller hears it completed.
        AppScreen.settle(activity, quiet = 3)
        // After the settle the push user id is the e-mail, and after logout it falls back to the
        // device's hwid.
        assertEquals(AppScreen.EMAIL, Pushwoosh.getInstance().userId)
        customers.logout().blockingAwait()
        assertEquals(Pushwoosh.getInstance().hwid, Pushwoosh.getInstance().userId)
    }

    @Test
    fun analyticsEventsReachTheSearchService() {
        start()
        // nanoTime makes the term unique, so a match can only come from this run's event.
        val term = "velvet blazer " + System.nanoTime()
        AnalyticsService.AnalyticEventLogger(activity).analyticsService.logEvent(AnalyticEvent.SEARCH(term))
        // The search service's trending suggestions ("*") lead with the terms searched.
        var trending = ""
        // The event reaches the search service asynchronously: the trending list is polled up to
        // 50 times, 100 ms apart, about 5 s in all, and its last text is the failure message.
        for (round in 0 until 50) {
            trending = URL("https://localhost:4443/cloud-search/n-search/search?ticket=klevu-apparel&term=*").readText()
            if (trending.contains(term)) break
            Thread.sleep(100)
        }
        assertTrue(trending, trending.contains(term))
    }

    @Test
    fun webPageShowsItsTitleAndFollowsLinksInPlace() {
        start()
        activity.findViewById<View>(R.id.nav_bar_account)!!.performClick()
        settle()
        activity.findViewById<View>(R.id.terms_item)!!.performClick()
        settle()
        assertTrue(screen().contains("\"Terms & Conditions\""))
        val web = activity.findViewById<WebView>(R.id.webview)!!
        assertTrue(web.settings.javaScriptEnabled)
        val client = shadowOf(web).webViewClient!!
        // The site's icon is answered with an empty picture; other requests go to the server.
        @Suppress("DEPRECATION")
        assertNull(client.shouldInterceptRequest(web, "http://localhost:4010/favicon.ico")!!.data)
        @Suppress("DEPRECATION")
        assertNull(client.shouldInterceptRequest(web, "http://localhost:4010/money/help"))
        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(web, "http://localhost:4010/money/help")
        // Following the link loads it into the same WebView, seen as the shadow's last loaded URL.
        assertEquals("http://localhost:4010/money/help", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun settingsBrandTogglesSetThePushBrands() {
        pushTags().clear()
        openSettings()
        val home = activity.findViewById<StandardToggle>(R.id.home_toggle)!!
        // Home starts selected; clicking it removes home from the brands.
        assertTrue(home.getSelectStatus())
        home.performClick()
        // The choice is sent once the toggles have been still for 400 ms.
        Thread.sleep(600)
        // The 600 ms real sleep passes the 400 ms quiet time before settle runs the main looper.
        settle()
        assertEquals(listOf("apparel", "sport"), pushTags()["Brand"])
    }

    @Test
    fun changingCountryRebuildsTheAppForTheRegion() {
        openSettings()
        val app = RuntimeEnvironment.getApplication()
        // Kept to compare by identity: a different object afterwards shows the app was rebuilt for
        // the new region.
        val before = DaggerProvider.getFromContext(app)
        chooseCountry("Kenya")
        assertEquals("KE", RegionStore.getRegionCode(app))
        assertTrue(before !== DaggerProvider.getFromContext(app))
        // Kenya has the fashion store only: the app starts again from Today, with that store's content.
        assertEquals(listOf(Division.Apparel), DaggerProvider.getStore(app).divisions())
        assertEquals("app_en_ke", DaggerProvider.getStoreConfig(app).codeForDivision(Division.Apparel))
        assertEquals(R.id.nav_bar_today, activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId)
        // The url= line of the dump shows the web view loaded the Kenyan store's content.
        waitFor("url=http://localhost:4010/dynamic/block/menu-women")
        // The settings screen is gone, so the app restarted rather than staying in settings.
        assertFalse(screen().contains("id/country_selector_container"))
        tap(R.id.nav_bar_account)
        tap(R.id.settings_item)
        // Switching back restores the four divisions and leaves the app in the region later tests
        // expect.
        chooseCountry("South Africa")
        assertEquals("ZA", RegionStore.getRegionCode(app))
        assertEquals(setOf(Division.Apparel, Division.Home, Division.Money, Division.Sport), DaggerProvider.getStore(app).divisions().toSet())
    }

    @Test
    fun remoteEmailVerificationFlagSendsANewCustomerToVerify() {
        start(remote = mapOf("android_email_verification" to "true"))
        openSignInOptions()
        tap(R.id.welcome_sign_up_button)
        // AppScreen.type finds the EditText inside each sign-up form field.
        AppScreen.type(activity, R.id.sign_up_firstname_edittext, "Neo")
        AppScreen.type(activity, R.id.sign_up_lastname_edittext, "Sithole")
        AppScreen.type(activity, R.id.sign_up_username_edittext, "neo.sithole@example.com")
        AppScreen.type(activity, R.id.sign_up_password_edittext, "Sithole@2024")
        AppScreen.type(activity, R.id.sign_up_phonenumber_edittext, "823334455")
        tap(R.id.sign_up_button)
        // With the flag on, sign-up ends on a message naming the address to verify.
        waitFor("We sent a verification link to neo.sithole@example.com.")
    }

    @Test
    fun activityResultsReachTheHandlerOfTheirRequestOnly() {
        start()
        openSignInOptions()
        tap(R.id.welcome_google_button)
        // The Google button starts Google's sign-in activity for a result; its request code and
        // intent are reused below to deliver results.
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.component!!.className)
        // What Google's sign-in activity hands back for the seed's Google identity.
        val account = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("""{"tokenId": "google-id-token-thandi",
            "serverAuthCode": "google-auth-code-thandi", "expirationTime": "${Long.MAX_VALUE / 1000}", "obfuscatedIdentifier": "thandi",
            "grantedScopes": []}"""))
        // Another request's result is not Google's: the sign-in goes no further.
        shadowOf(activity).callOnActivityResult(google.requestCode + 1, android.app.Activity.RESULT_OK, account)
        settle()
        assertFalse(screen().contains("Thandi Mokoena"))
        // Google's own goes on to its token exchange and signs the identity in.
        shadowOf(activity).receiveResult(google.intent, android.app.Activity.RESULT_OK, account)
        // The token exchange crosses the network, so up to 100 more settle passes run until the
        // name appears; the dump is the failure message.
        for (round in 0 until 100) if (!screen().contains("Thandi Mokoena")) settle()
        assertTrue(screen(), screen().contains("Thandi Mokoena"))
    }

    /* Helpers */

    private fun openSettings() {
        start()
        tap(R.id.nav_bar_account)
        tap(R.id.settings_item)
    }

    /** Settings > Country: picks the country from the list and says yes to the change. */
    private fun chooseCountry(name: String) {
        tap(R.id.country_selector_container)
        val list = activity.findViewById<RecyclerView>(R.id.option_recycler)!!
        // indexOfFirst gives -1 for a name not in countries(). The list is scrolled to the row,
        // then measured and laid out by hand at 1080x1920, since a row's view holder exists only
        // once layout has placed it.
        val index = countries().indexOfFirst { it.second == name }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // After the row click settles, the change is confirmed through the alert's positive
        // button.
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Signed out first: an earlier test may have left its customer in the app's static state. */
    private fun openSignInOptions() {
        (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase.logout().blockingAwait()
        tap(R.id.nav_bar_account)
        tap(R.id.sign_in_button)
    }

    private fun tap(id: Int) {
        // Unlike AppScreen.tap, a view not there yet fails at once with a NullPointerException,
        // and this class's shorter settle follows.
        activity.findViewById<View>(id)!!.performClick()
        settle()
    }

    /** The tags the push service keeps for this device (its stand-in keeps them in memory). */
    @Suppress("UNCHECKED_CAST")
    private fun pushTags(): MutableMap<String, Any> =
        Pushwoosh::class.java.getDeclaredField("tags").apply { isAccessible = true }.get(Pushwoosh.getInstance()) as MutableMap<String, Any>

    /**
     * Starts MainActivity as the launcher or a browser does. Remote values are those the console would
     * have published: set once the app's remote config service has set its defaults, before onResume reads them.
     */
    private fun start(link: String? = null, remote: Map<String, String> = emptyMap()): ActivityController<MainActivity> {
        // Without a link this is the launcher intent; a link becomes a browsable VIEW intent, as a
        // browser sends it.
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Only create() runs here, so remote values can be written before start and resume read
        // them.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)).create()
        // The values go straight into the instance's private defaults map while holding the
        // instance's monitor, and so override those keys until closeApp restores the defaults.
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        synchronized(FirebaseRemoteConfig.getInstance()) { values.putAll(remote) }
        // Recorded before the remaining lifecycle steps, so closeApp destroys it even if one of
        // them throws.
        started.add(controller)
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

    private fun waitFor(text: String) = AppScreen.waitFor(activity, text)

    /** Runs the main looper, with time for the calls to the local servers, until the screen stops changing. */
    private fun settle() {
        // Unlike AppScreen.settle, each round sleeps 50 ms, 8 unchanged rounds end the loop, and
        // WebView loads are not completed; it stops after 150 rounds.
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
            // Started once for the class; every test's app calls these servers.
            LocalServers.start()
        }
    }
}
