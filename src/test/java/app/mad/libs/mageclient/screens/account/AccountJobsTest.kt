/*
 * Drives the Account tab as a shopper through AccountUser, against local servers started once for
 * the class, and checks what the header, the money balance, the inbox button and the menu entries
 * show or open. The tests share the seeded customer on the backend, so a linked money account
 * would change the header for every later test; the linking test unlinks in a finally block, and
 * the header test unlinks first, ignoring any failure.
 */
package app.mad.libs.mageclient.screens.account

import app.mad.libs.mageclient.R

import com.pushwoosh.inbox.ui.PushwooshInboxStyle
import com.pushwoosh.inbox.ui.presentation.view.activity.InboxActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers
import stubs.server.shop.MoneyServices

/** The Account tab: its header, sign out, the notification inbox and the entries it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun signedInHeaderShowsTheCustomerAndSignOutBringsBackThePrompt() {
        // With no money account linked (an earlier class may have left hers linked), the header shows her e-mail.
        runCatching { AccountUser.backend("mutation { creditAccountUnlinkLink }") }
        // open() with no arguments signs in the seeded customer before the Account tab is read.
        val user = AccountUser.open()
        assertEquals("Thandi Mokoena", user.text(R.id.user_fullname_textview))
        assertEquals(app.mad.libs.mageclient.AppScreen.EMAIL, user.text(R.id.user_email_textview))
        // The placeholder shows the initials of the full name checked above: first name's first
        // letter, then last name's.
        assertEquals("TM", user.text(R.id.profile_picture_placeholder_text))
        assertFalse(user.isShown(R.id.sign_in_prompt))
        // The debug deep-link item shows only for a version marked "(420)"; this one isn't.
        assertEquals("v 6.0.1.3099 (3099) PRD", user.text(R.id.version_text))
        assertFalse(user.isShown(R.id.deeplink_item))

        // Waits for 20 quiet rounds instead of the default 8, which gives the sign-out more time
        // to finish before the checks.
        user.tap(R.id.sign_out_item, quiet = 20)
        assertTrue(user.isShown(R.id.sign_in_prompt))
        assertFalse(user.isShown(R.id.user_details))
        assertFalse(user.isShown(R.id.sign_out_item))
        // Signed out, the profile asks for a sign-in first.
        user.tap(R.id.my_profile_item)
        // Passing the view tree as the message prints the whole screen if the sign-in button never
        // shows.
        assertTrue(user.screen(), user.isShown(R.id.welcome_sign_in_button))
    }

    @Test
    fun linkedMoneyAccountShowsItsAvailableCredit() {
        // Links the account on the backend as the seeded customer; the returned reference
        // identifies the one-time pin to confirm.
        val reference = AccountUser.backend("mutation { creditAccountLink(creditAccount: {rsaIdNumber: \"9001010001088\", " +
            "creditAccountNumber: \"4000123456\"}, otpType: SMS) { reference } }")
            .getJSONObject("creditAccountLink").getInt("reference")
        // The local shop's money services know the pin they issued for this reference, so no
        // message has to be read.
        val pin = MoneyServices.of(LocalServers.start().shop).otp(reference)
        // Only a valid pin completes the link that the Account tab then shows.
        AccountUser.backend("mutation { creditAccountValidateOTP(otpContext: AccountLinking, ref: $reference, pin: \"$pin\") { isValid } }")
        // The unlink in finally runs even if an assertion fails, so later tests see the header
        // without a balance.
        try {
            val user = AccountUser.open()
            // The expected amount is read from the backend rather than fixed, so it follows
            // whatever the seed holds.
            val available = AccountUser.backend("{ creditAccountSummary { creditAvailable } }")
                .getJSONObject("creditAccountSummary").getDouble("creditAvailable")
            // The screen shows "R" and two decimals; for example, 1500.0 becomes "R1500.00".
            assertEquals("R" + String.format("%.2f", available), user.text(R.id.user_money_balance))
            assertTrue(user.isShown(R.id.user_money_balance))
        } finally {
            AccountUser.backend("mutation { creditAccountUnlinkLink }")
        }
    }

    @Test
    fun notificationIconOpensTheInbox() {
        val user = AccountUser.open()
        user.tap(R.id.app_bar_notifications_button)
        // Robolectric records the started intent instead of opening the inbox; its class name
        // shows which screen the tap asked for.
        val started = shadowOf(user.activity).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, started.component!!.className)
        assertEquals("Notifications", PushwooshInboxStyle.barTitle)
    }

    @Test
    fun storeFinderTermsLiveChatAndSettingsOpenTheirScreens() {
        // These entries work signed out, so no sign-in is needed.
        val user = AccountUser.open(signedIn = false)
        user.tap(R.id.store_finder_item)
        assertTrue(user.isShown(R.id.find_a_store_map_view))
        user.back()
        user.tap(R.id.terms_item)
        // Quotes match a whole text as the view tree prints it, not a part of a longer one.
        user.waitFor("\"Terms & Conditions\"")
        // The CMS page config_prd.json names for the terms (termsPageNumber 2).
        user.waitFor("url=http://localhost:4010/dynamic/page/2")
        user.back()
        user.tap(R.id.chat_item)
        user.waitFor("\"Live Chat\"")
        user.back()
        user.tap(R.id.settings_item)
        assertTrue(user.isShown(R.id.fashion_toggle))
        // A fresh app shows this country in settings.
        assertEquals("South Africa", user.text(R.id.country_selector_textview))
    }

    /**
     * Runs before any test creates the app, so its first calls reach the servers.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
