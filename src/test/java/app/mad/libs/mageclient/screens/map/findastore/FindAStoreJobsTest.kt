/*
 * Drives the store finder opened from a store-locator link: it types a search, reads the whole
 * view tree as text, and taps views found by their exact text. Each test launches MainActivity
 * with the link's intent pinned to that class and keeps the result in activity, which tapText,
 * find and screen all read. A test must launch before it calls any of them. The local servers
 * start once for the class, before any test, and serve the seed data that the assertions quote.
 */
package app.mad.libs.mageclient.screens.map.findastore

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServers

/**
 * Find a store: the store finder, opened from its link, searches the divisions' physical
 * stores by name and the areas by place, and shows a store picked from the results.
 */
@RunWith(RobolectricTestRunner::class)
class FindAStoreJobsTest {

    /**
     * Set by each test's launch. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @Test
    fun searchFindsStoresByNameAndShowsThePickedOne() {
        activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/store-locator"))
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        AppScreen.type(activity, R.id.search_input_text, "Sandton")
        // The view tree quotes each text, so matching with the quotes keeps "Sandton City" from
        // also matching "Sandton City Home".
        val shown = screen()
        // stubs/server/data/shop.json: Sandton has a fashion, a home and a sport store, and a cellular one the finder leaves out.
        assertTrue(shown, shown.contains("\"Sandton City\"") && shown.contains("\"Sandton City Home\"") && shown.contains("\"Sandton City Sport\""))
        // This check has no quotes, so any shown text containing the name fails the test.
        assertFalse(shown, shown.contains("Sandton City Cellular"))
        tapText("Sandton City Home")
        // Only the detail screen of the tapped store has this view; if it is absent, the !!
        // throws.
        val address = activity.findViewById<TextView>(R.id.store_address_text)!!.text.toString()
        assertTrue(screen(), address.contains("Sandton"))
    }

    @Test
    fun storesFoundAreOrderedByDistanceFromTheShopper() {
        // At Canal Walk, Century City: its home store comes before Sandton City's, listed first in the seed.
        AppScreen.locatedAt(-33.8937, 18.512)
        activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/store-locator"))
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        AppScreen.type(activity, R.id.search_input_text, "Home")
        val shown = screen()
        // indexOf gives -1 for a missing name. For example, with Canal Walk at 120 and Sandton at
        // 400, the range 0 until 400 holds 120 and the check passes. If Sandton is missing, 0
        // until -1 is empty, and if Canal Walk is missing, -1 is outside the range, so either
        // missing name fails.
        assertTrue(shown, shown.indexOf("\"Canal Walk Home\"") in 0 until shown.indexOf("\"Sandton City Home\""))
        // Sandton is about 1260 km from Century City.
        assertTrue(shown, shown.contains("\"1261 KM\""))
    }

    @Test
    fun storesFilterFoldsAtTheFirstTapOnItsHeader() {
        activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/store-locator"))
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        // The search bar's right icon opens the divisions filter.
        AppScreen.tap(activity, R.id.searchbar_right_icon)
        // The leading quote and the parenthesis match only a text that starts with "Fashion (".
        assertTrue(screen(), screen().contains("\"Fashion ("))
        // The divisions' list opens shown, so the first tap on its header folds it.
        tapText("STORES")
        assertFalse(screen(), screen().contains("\"Fashion ("))
    }

    private fun tapText(text: String) {
        // The error carries the whole screen, so a failed lookup shows what was on it.
        var view: View = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on\n" + screen())
        // The matched text view itself is often not clickable, so the click goes to the first
        // clickable view holding it.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        AppScreen.settle(activity, 8)
    }

    private fun find(view: View, text: String): View? {
        // Only shown views count, so a copy inside a hidden or folded list is skipped. The search
        // is depth-first, and the first match in child order wins.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun screen() = AppScreen.viewTree(activity.window.decorView)

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Runs once before any test in the class, so every launch finds the servers up.
            LocalServers.start()
        }
    }
}
