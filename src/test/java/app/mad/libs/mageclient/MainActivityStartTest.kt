/*
 * Builds the explicit launcher intent the home screen would send, launches through AppScreen so
 * the stub servers' answers have arrived, and checks the selected tab, the first page's label and
 * the URL its web view loaded. The local servers start once for the class, before any test.
 */
package app.mad.libs.mageclient

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers

/**
 * The start: the launcher intent opens MainActivity on the Today tab, whose first page (Fashion)
 * names and loads the first content block the shop backend lists for it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun launcherIntentOpensTodayTabWithServerContent() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val activity = AppScreen.launch(intent)

        val navigation = activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!
        assertEquals(R.id.nav_bar_today, navigation.selectedItemId)
        // stubs/server/data/shop.json: the apparel store's first content widget is the "Women" block.
        val page = activity.findViewById<TextView>(R.id.explore_category_choose_button_label)!!
        assertEquals("WOMEN", page.text.toString())
        val web = activity.findViewById<WebView>(R.id.explore_content_webview)!!
        // Only the prefix is compared, so anything after the block path passes; the loaded URL is
        // the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("http://localhost:4010/dynamic/block/menu-women"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Every test in the class needs the servers the app calls, so they start before the
            // first one.
            LocalServers.start()
        }
    }
}
