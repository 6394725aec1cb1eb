/*
 * A Robolectric test opens live chat from the Account tab and checks that the web view loaded the
 * chat page with JavaScript on.
 */
package app.mad.libs.mageclient.screens.account.livechat

import android.webkit.WebView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.AccountUser
import app.mad.libs.mageclient.screens.account.top

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers

/** Live chat: the Account tab's chat item opens the hosted chat page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class LiveChatJobsTest {

    @Test
    fun chatItemOpensTheHostedChatPage() {
        val user = AccountUser.open()
        user.tap(R.id.chat_item)
        assertEquals("Live Chat", (user.top(R.id.app_toolbar_title) as android.widget.TextView).text.toString())
        val page = user.top(R.id.webview) as WebView
        // The shadow's last loaded URL is compared exactly; the screen dump is the failure
        // message.
        assertEquals(user.screen(), "https://r1.dotdigital-pages.com/p/PAGE_ID/live-chat", shadowOf(page).lastLoadedUrl)
        // The chat page needs JavaScript, so the web view's settings must enable it.
        assertTrue(page.settings.javaScriptEnabled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
