/*
 * Drives the whole app under Robolectric: launches MainActivity, then pumps the paused main looper
 * while sleeping real time so calls to the local stub servers can finish, judging progress by a
 * text dump of the visible view tree. Helpers tap, type and wait by id or screen text, sign the
 * seeded customer in, fake a location and query the stub backend directly. WebView loads are
 * completed by hand on each settle, and only one launched activity is kept running.
 */
package app.mad.libs.mageclient

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import app.mad.libs.mageclient.shared.division.SelectedDivision

import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Starts MainActivity the way the launcher (or a link) does, lets the app's network calls to the
 * local servers finish, and reads what the screen shows.
 */
object AppScreen {

    /** The activity the last launch started. */
    private var running: ActivityController<MainActivity>? = null

    fun launch(intent: Intent): MainActivity {
        // One app at a time: the one a test (or an earlier launch) left running is closed, so its screens
        // stop answering the state the app keeps in static fields (sign-in status, last customer read).
        running?.runCatching { pause().stop().destroy() }
        // A new process holds no tab a link opened (an earlier test's link would reselect its tab on each return to the root).
        DeeplinkServiceImpl.selectedTab = null
        // ... nor the division a link selected (the Browse tab and search open on it).
        SelectedDivision::class.java.getDeclaredField("division").apply { isAccessible = true }.set(null, null)
        // setup() runs create, start, postCreate, resume and visible in turn, and settle then
        // waits for the first network answers, so the returned activity already shows them.
        running = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = running!!.get()
        settle(activity)
        return activity
    }

    /** Runs the main looper and gives the background threads time, until the screen is the same [quiet] rounds in a row. */
    fun settle(activity: MainActivity, quiet: Int = 20) {
        var last = ""
        var stableFor = 0
        // Each round sleeps 100 ms for worker threads, advances the main looper by 100 ms and
        // completes new WebView loads; the dump must then match for quiet rounds running, at least
        // 2 s with the default 20, and the loop stops silently after 150 rounds.
        for (round in 0 until 150) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            finishPageLoads(activity.window.decorView)
            val now = viewTree(activity.window.decorView)
            stableFor = if (now == last) stableFor + 1 else 0
            last = now
            if (stableFor >= quiet) break
        }
    }

    /**
     * Runs the main looper and gives the background threads time until [find] gives what a test looks for, and
     * returns it: up to a generous limit, as a loaded machine answers slowly. Fails naming [what] with the screen.
     */
    fun <T : Any> until(activity: MainActivity, what: String, find: () -> T?): T {
        // The deadline is wall-clock time; find() runs once before any waiting, so a result
        // already there returns at once.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            find()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no $what on\n" + viewTree(activity.window.decorView))
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            finishPageLoads(activity.window.decorView)
        }
    }

    /** Lets the app run until the screen shows the text (a loaded machine answers slowly). */
    fun waitFor(activity: MainActivity, text: String) {
        until(activity, text) { viewTree(activity.window.decorView).contains(text).takeIf { it } }
    }

    /** The seeded customer (stubs/server/data/shop.json). */
    const val EMAIL = "thandi.mokoena@example.com"
    const val PASSWORD = "Thandi@2024"

    /**
     * Starts the app from its launcher intent, signs the customer in through the app's own use case (a customer
     * an earlier test left in its static state is signed out first; none is signed in for a null e-mail) and
     * opens the Account tab.
     */
    fun signedIn(email: String? = EMAIL, password: String = PASSWORD): MainActivity {
        val activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        val customers = (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase
        // Each step blocks until it completes, so logout has finished before login, and the
        // Account tab opens on the final sign-in state.
        customers.logout().blockingAwait()
        email?.let { customers.login(it, password).blockingAwait() }
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_account
        settle(activity, 8)
        return activity
    }

    fun tap(activity: MainActivity, id: Int) {
        // A view that never appears fails, naming its resource entry, once the 60 s limit of until
        // has passed.
        until(activity, "view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id) }.performClick()
        settle(activity, 8)
    }

    /** Types into a form field's edit text (or the edit text itself). */
    fun type(activity: MainActivity, id: Int, text: String) {
        // The id may name an EditText or a form field holding one with the shared input_edit_text
        // id; a missing view fails with a NullPointerException.
        val field = activity.findViewById<View>(id)!!
        (field as? EditText ?: field.findViewById<EditText>(app.mad.libs.uicomponents.R.id.input_edit_text)!!).setText(text)
        settle(activity, 4)
    }

    /** Grants the app location access and sets where the device's LocationManager says it is. */
    fun locatedAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** Runs a GraphQL document against the shop backend, as the customer when a token is given; returns its data. */
    fun backend(query: String, token: String? = null, store: String = "app_en_za"): JSONObject {
        val connection = URL("http://localhost:4010/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Store", store)
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // The document goes in a JSON body under "query" with no variables, so values must be
        // written into its text.
        connection.outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        val answer = JSONObject(connection.inputStream.bufferedReader().readText())
        // An HTTP error status makes inputStream throw; a reply without data, such as one with
        // only errors, fails with the whole reply as the message.
        return answer.optJSONObject("data") ?: throw AssertionError(answer.toString())
    }

    /**
     * E-mail and password are placed between quotes in the mutation text as they are, so they must
     * contain no quote or backslash.
     */
    fun token(email: String = EMAIL, password: String = PASSWORD): String =
        backend("mutation { generateCustomerToken(email: \"$email\", password: \"$password\") { token } }")
            .getJSONObject("generateCustomerToken").getString("token")

    /**
     * Last URL already reported for each WebView, so settle's repeated calls report each load
     * once.
     */
    private val finished = mutableMapOf<WebView, String>()

    /**
     * Robolectric has no web engine: each page the app loads into a WebView is reported started and
     * finished to the WebView's client, as an engine would once the page is in.
     */
    private fun finishPageLoads(view: View) {
        if (view is WebView) {
            val url = shadowOf(view).lastLoadedUrl
            // A new URL in the same WebView counts as a new load; the same URL loaded again is not
            // reported.
            if (url != null && finished[view] != url) {
                finished[view] = url
                // Both callbacks run back to back with no favicon, so a client sees a page start
                // and finish within one round.
                shadowOf(view).webViewClient?.apply {
                    onPageStarted(view, url, null)
                    onPageFinished(view, url)
                }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) finishPageLoads(view.getChildAt(i))
    }

    /** The visible views, one a line, indented by depth: class, id, and the text a TextView shows. */
    /** The camera screen on the activity's routers (its own or a tab's). */
    fun camera(activity: MainActivity): AppCameraViewController {
        // The private router is read by reflection; find walks each backstack in order and
        // searches child routers depth-first, so the first camera screen in that order is returned
        // and finding none fails at !!.
        val root = MainActivity::class.java.getDeclaredField("router").apply { isAccessible = true }.get(activity) as Router
        fun find(router: Router): AppCameraViewController? = router.backstack.asSequence().map { it.controller }
            .mapNotNull { it as? AppCameraViewController ?: it.childRouters.firstNotNullOfOrNull { child -> find(child) } }.firstOrNull()
        return find(root)!!
    }

    fun viewTree(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        // A view that isn't VISIBLE ends its branch, so neither it nor its children appear. One
        // builder is passed down the recursion, and the top call returns the whole dump.
        if (view.visibility != View.VISIBLE) return out.toString()
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            // Ids with no resource entry, such as generated ones, make getResourceEntryName throw
            // and are left out.
            runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { out.append(" id/").append(it) }
        }
        // Newlines become spaces so each view stays on one line, which tests match with substrings
        // like id/name "text".
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text.toString().replace("\n", " ")).append('"')
        if (view is WebView) shadowOf(view).lastLoadedUrl?.let { out.append(" url=").append(it) }
        if (view.isSelected) out.append(" [selected]")
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) viewTree(view.getChildAt(i), depth + 1, out)
        return out.toString()
    }

    /** Draws the view into a PNG file (needs Robolectric's native graphics mode). */
    fun writePng(view: View, file: File) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
