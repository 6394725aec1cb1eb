/*
 * Tests value-added services the way a shopper reaches them. follow() switches to the Today tab,
 * finds the web view showing the Money content and hands one of its money-action links to the web
 * view's client, as a tap would. The electricity test buys through the bag with the money account
 * and a one-time PIN. It then reads the voucher through the app's own dependency graph, and checks
 * the voucher history and its token details. The other tests check that the meter number is taken
 * after typing pauses, and that a medical plan choice fills the form.
 */
package app.mad.libs.mageclient.screens.account.vas

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.ComponentStore
import app.mad.libs.mageclient.screens.account.AccountUser
import app.mad.libs.mageclient.screens.account.linkMoneyAccount
import app.mad.libs.mageclient.screens.account.money
import app.mad.libs.mageclient.screens.account.tapTop
import app.mad.libs.mageclient.screens.account.top
import app.mad.libs.mageclient.screens.account.typeTop
import app.mad.libs.mageclient.screens.account.waitFor
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewModel

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.server.LocalServers

import java.net.URL
import java.time.Duration

/** Value-added services, opened from the links of the Today tab's Money content, as its page hands them to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class VasJobsTest {

    /** Follows the Money content's link to a money action (e.g. mrp-cms://mrpmoneyaction-buyElectricity) on the Today tab, as its page hands it to the app. */
    private fun AccountUser.follow(action: String): AccountUser {
        // Setting selectedItemId runs the navigation's selection listener, as tapping the tab
        // does.
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_today
        settle()
        // until retries the search, settling the app in between, until a web view whose last
        // loaded URL holds the Money block's path turns up. The description is used if it never
        // does.
        val page = AppScreen.until(activity, "the Money content") { webViews(activity.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.contains("/block/menu-services") == true } }
        val link = "mrp-cms://mrpmoneyaction-$action"
        // The page is fetched from the local server at the same URL. The assertion makes the test
        // follow only a link the page really offers.
        val content = URL(shadowOf(page).lastLoadedUrl).readText()
        assertTrue(content, content.contains("href=\"$link\""))
        @Suppress("DEPRECATION")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link)
        settle()
        // Returning the user lets calls chain, as in open().follow(...).
        return this
    }

    /**
     * Depth-first search of the view tree. A view that is neither a WebView nor a ViewGroup gives
     * a child count of 0 and so an empty list.
     */
    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { webViews((view as ViewGroup).getChildAt(it)) }

    @Test
    fun electricityPaidOnTheMoneyAccountAndItsVoucherInTheHistory() {
        // The money account must be linked for the Credit Available payment below.
        if (!AccountUser.backend("{ customer { mrp_money_link_status } }").getJSONObject("customer").getBoolean("mrp_money_link_status")) {
            linkMoneyAccount()
        }
        val user = AccountUser.open().follow("buyElectricity")
        // This meter number is one the backend does not know.
        user.typeTop(R.id.meter_number_edit_text, "09999999999")
        user.typeTop(R.id.amount_edit_text, "100")
        user.typeTop(R.id.email_edit_text, AppScreen.EMAIL)
        user.tapTop(R.id.purchase_button)
        // A meter the backend doesn't know is refused with its message, and no payment follows.
        user.waitFor("Please enter a valid meter number")
        assertFalse(user.screen(), user.screen().contains("id/bag_item_total_text"))
        // Going back and following the link again starts a fresh form for the second meter.
        user.back()
        user.follow("buyElectricity")
        user.typeTop(R.id.meter_number_edit_text, "04040404040")
        user.typeTop(R.id.amount_edit_text, "100")
        user.typeTop(R.id.email_edit_text, AppScreen.EMAIL)
        user.tapTop(R.id.purchase_button)
        assertEquals("R100.00", user.text(R.id.bag_item_total_text))
        // The money account's credit is chosen as the bag's payment method before checkout.
        user.tap("Credit Available")
        user.tapTop(R.id.bag_checkout_button)
        user.typeTop(R.id.mrp_money_otp_text_input, money.lastOtp())
        user.tapTop(R.id.mrp_money_submit_otp_button)
        assertEquals("Prepaid Electricity Voucher Code:", user.text(R.id.bag_completion_voucher_code_title))
        val code = user.text(R.id.bag_completion_voucher_code)
        // The order number is shown after a "#", e.g. "#123" gives "123", which is what the
        // voucher lookup and the history rows use.
        val order = user.text(R.id.bag_completion_order_number).substringAfter("#")

        // The voucher's token amount is in rand, the currency the backend names.
        val history = VoucherHistoryViewController()
        (user.activity.application.getSystemService(ComponentStore.SERVICE_NAME) as ComponentStore)
            .getComponentForDivision(Division.Money).inject(history)
        // The controller is injected through the Money division's component, as the app does, and
        // its private viewModel is read by reflection. The voucher is then fetched with the same
        // email, order, meter and amount as the purchase. blockingGet waits for the result.
        val model = VoucherHistoryViewController::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(history)
        val voucher = (model as VoucherHistoryViewModel).mrpMoneyUseCase.fetchVoucherCode(VoucherCodeInput(AppScreen.EMAIL, order,
            "04040404040", 100.0, true, ValueAddedServicesInfo.VoucherType.ELECTRICITY)).blockingGet()
        assertEquals("ZAR", voucher.token.amount.currency)

        // The completion keeps its busy overlay up for seven seconds after a voucher order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        user.tap("Keep Shopping")
        // Following the history link again goes through the Today tab, so the history opens from
        // the same entry the shopper uses.
        user.follow("goToVoucherHistory")
        assertEquals(order, user.text(R.id.voucher_number_text_view))
        assertEquals("R100.00", user.text(R.id.voucher_amount_text_view))
        user.tap("Prepaid Electricity")
        // Spaces are removed on both sides, so the check holds however the code is grouped for
        // display.
        assertTrue(user.screen(), user.screen().replace(" ", "").contains(code.replace(" ", "")))
        // Opened, the token's details take the height of their rows, each row's label and value side by side.
        val token = user.view(R.id.token_container)
        user.tap(token.findViewById<View>(R.id.header_container)!!)
        val details = token.findViewById<ViewGroup>(R.id.collapse_content)!!
        // The open details must be as tall as their first row.
        assertEquals(details.getChildAt(0).height, details.height)
    }

    @Test
    fun aCorrectedMeterNumberIsTheOneChecked() {
        val user = AccountUser.open().follow("buyElectricity")
        user.typeTop(R.id.meter_number_edit_text, "09999999999")
        // The refused meter number is typed first and then replaced, so the refusal seen in the
        // first test must not follow if the second number is the one checked.
        user.typeTop(R.id.meter_number_edit_text, "04040404040")
        // The meter number is taken once typing has paused for half a second.
        Thread.sleep(600)
        user.typeTop(R.id.amount_edit_text, "100")
        user.typeTop(R.id.email_edit_text, AppScreen.EMAIL)
        user.tapTop(R.id.purchase_button)
        assertEquals("R100.00", user.text(R.id.bag_item_total_text))
    }

    @Test
    fun medicalVoucherPlansFillTheForm() {
        val user = AccountUser.open().follow("buyNetcare")
        // For this service, the meter number field opens the list of plans.
        user.tapTop(R.id.meter_number_edit_text)
        user.tap("Clinic Voucher Day-to-day")
        user.tap("Done")
        // The plan's name and price fill the form.
        assertEquals("Clinic Voucher Day-to-day", editText(user, R.id.meter_number_edit_text))
        assertEquals("150.00", editText(user, R.id.amount_edit_text))
        user.typeTop(R.id.email_edit_text, AppScreen.EMAIL)
        user.tapTop(R.id.purchase_button)
        // The payment step, with the chosen plan's price.
        assertEquals("R150.00", user.text(R.id.bag_item_total_text))
    }

    /**
     * input_edit_text comes from the uicomponents module's R class; it is the edit text inside the
     * form field's wrapper view.
     */
    private fun editText(user: AccountUser, id: Int) =
        user.top(id).findViewById<EditText>(app.mad.libs.uicomponents.R.id.input_edit_text)!!.text.toString()

    /**
     * Starts the local servers once, before any test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
