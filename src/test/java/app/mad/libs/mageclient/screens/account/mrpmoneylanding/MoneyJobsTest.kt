/*
 * Tests the money account screens for the default customer, whose store account is linked to a
 * money account. Before each test, openMoneyAccount links the account again if the backend says it
 * is unlinked, because one test here unlinks it and JUnit does not fix the order of tests. It then
 * opens the app and the landing page. The tests compare shown amounts with the backend's
 * creditAccountSummary through summary() and rand(). They act on screens through tapTop and
 * typeTop, check the result on screen and read the backend again to confirm the change. Purchases
 * that need a one-time PIN take it from money.lastOtp().
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import android.os.Environment

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.AccountUser
import app.mad.libs.mageclient.screens.account.linkMoneyAccount
import app.mad.libs.mageclient.screens.account.money
import app.mad.libs.mageclient.screens.account.tapTop
import app.mad.libs.mageclient.screens.account.top
import app.mad.libs.mageclient.screens.account.typeTop
import app.mad.libs.mageclient.screens.account.waitFor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.server.LocalServers

/** The money account of the seeded customer, linked to her store account in stubs/server/data/shop.json. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MoneyJobsTest {

    /**
     * Set afresh in openMoneyAccount before every test, so each test starts from a newly opened
     * app.
     */
    private lateinit var user: AccountUser

    @Before
    fun openMoneyAccount() {
        // Linking is skipped when the account is already linked.
        if (!AccountUser.backend("{ customer { mrp_money_link_status } }").getJSONObject("customer").getBoolean("mrp_money_link_status")) {
            linkMoneyAccount()
        }
        user = AccountUser.open()
        // The money item opens the link page until the customer, with her link, has loaded.
        user.waitFor("Thandi Mokoena")
        user.tap(R.id.link_mrp_money_item)
        // Waiting for the mobile card's id in the screen dump shows the landing page has loaded.
        user.waitFor("id/mrp_mobile_card_container")
    }

    /**
     * One query returns the three figures the tests compare with the screen.
     */
    private fun summary() = AccountUser.backend("{ creditAccountSummary { creditAvailable currentBalance creditLimit } }")
        .getJSONObject("creditAccountSummary")

    /**
     * Formats like the app's shown amounts, e.g. 450.0 becomes "R450.00" and 599.96 becomes
     * "R599.96".
     */
    private fun rand(value: Double) = "R" + String.format("%.2f", value)

    @Test
    fun landingDashboardTransactionsAndTheirPdf() {
        assertEquals("Thandi Mokoena", user.text(R.id.mrp_money_landing_customer_name))
        // The account number is masked with five bullet characters, leaving its last three digits.
        // The settings screen below shows the full number 4000123456, which ends in 456.
        assertEquals("\u2022\u2022\u2022\u2022\u2022456", user.text(R.id.mrp_money_landing_account_number))
        assertEquals("PO Box 1123, Rosebank, Johannesburg, 2196", user.text(R.id.mrp_money_landing_address))
        // The landing page's available balance is the backend's creditAvailable, formatted by
        // rand.
        assertEquals(rand(summary().getDouble("creditAvailable")), user.text(R.id.mrp_money_landing_available_balance))

        user.tapTop(R.id.mrp_money_card_container)
        assertEquals(rand(summary().getDouble("currentBalance")), user.text(R.id.balance_text))
        user.tapTop(R.id.transactions_button)
        assertTrue(user.screen(), user.screen().contains("\"Purchase: Sandton City Sport\""))
        // A purchase is listed as a negative amount.
        assertTrue(user.screen(), user.screen().contains("\"-R599.96\""))

        // Money in keeps the amounts of zero and more (the app's own rule): the payments, not the purchases.
        user.tapTop(R.id.mrp_money_filter_button)
        user.tap("Money in")
        user.tapTop(R.id.mrp_money_filter_apply_button)
        // Waiting for a payment's amount shows the filtered list has loaded before the purchase's
        // absence is checked.
        user.waitFor("\"R450.00\"")
        assertFalse(user.screen(), user.screen().contains("Purchase: Sandton City Sport"))

        user.tapTop(R.id.button)
        // The download lands in the app's own external Downloads folder. single() requires exactly
        // one file there whose name starts with MRP.
        val saved = user.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single { it.name.startsWith("MRP") }
        val pdf = saved.readText()
        // The file must begin with the PDF header and hold the purchase's text as readable
        // characters.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Purchase: Sandton City Sport"))
    }

    @Test
    fun insurancePlanAddedToTheAccount() {
        user.tapTop(R.id.explore_products_button)
        user.tap("Lost card protection")
        user.tap("Standard Cover up to R5 000.")
        user.tapTop(R.id.activate_button)
        assertTrue(user.screen(), user.top(R.id.success_view).isShown)
        // The account's products are read as one JSON string and searched for the plan's group
        // code.
        val products = AccountUser.backend("{ creditAccountProducts { fsGroupCode } }").toString()
        assertTrue(products, products.contains("LCPP"))
    }

    @Test
    fun airtimeBoughtWithTheOneTimePinAndAWrongNumberRefused() {
        // The balance is read before buying, so the check below depends only on the change.
        val balance = summary().getDouble("currentBalance")
        user.tapTop(R.id.mrp_mobile_card_container)
        user.tapTop(R.id.provider_edit_text)
        user.tap("Vodacom")
        user.tapTop(R.id.amount_edit_text_dropdown)
        user.tap("10.00")
        user.typeTop(R.id.mobile_edit_text, "082123")
        user.tapTop(R.id.purchase_button)
        // A six-digit number is refused before the PIN step: the PIN field never appears.
        assertFalse(user.screen(), user.screen().contains("id/mrp_money_otp_text_input"))
        user.typeTop(R.id.mobile_edit_text, "0821234567")
        user.tapTop(R.id.purchase_button)
        // money.lastOtp() returns the latest one-time PIN the money stub issued, i.e. the one this
        // purchase triggered.
        user.typeTop(R.id.mrp_money_otp_text_input, money.lastOtp())
        user.tapTop(R.id.mrp_money_submit_otp_button)
        assertTrue(user.screen(), user.top(R.id.success_view).isShown)
        // The airtime is charged to the account: the current balance grows by the amount chosen.
        // The 0.001 delta absorbs double rounding.
        assertEquals(balance + 10, summary().getDouble("currentBalance"), 0.001)
    }

    @Test
    fun payTheAccountFromTheBag() {
        user.tapTop(R.id.mrp_money_card_container)
        user.tapTop(R.id.pay_my_account_button)
        user.typeTop(R.id.pay_amount_input, "250")
        user.tapTop(R.id.pay_account_button)
        // The bag's payment screen, with the payment as its one item.
        user.waitFor("\"1 Items\"")
        user.waitFor("\"R250.00\"")
        // The bag's checkout button being shown confirms the payment screen is the bag and not the
        // money screens.
        assertTrue(user.screen(), user.top(R.id.bag_checkout_button).isShown)
    }

    @Test
    fun creditLimitIncreaseAfterTheTermsRefusedWhenTooLittleIsLeft() {
        // The limit before applying, so the checks below compare with it.
        val limit = summary().getDouble("creditLimit")
        user.tapTop(R.id.mrp_money_card_container)
        user.tapTop(R.id.credit_increase_button)
        // The terms must be accepted before the app bar's right button moves on to the form.
        user.tapTop(R.id.terms_checkbox)
        user.tapTop(R.id.app_bar_right_button)
        assertEquals("Thandi Mokoena", user.text(R.id.applicant_name_textview))
        // The field shows +27 before the number, which the app's check takes with its leading 0.
        user.typeTop(R.id.credit_limit_phonenumber_edittext, "0821234567")
        // Income 12000 plus 0 other, less deductions 2000, expenses 8000 and debt 1500, leaves
        // R500 a month, which is refused below.
        user.typeTop(R.id.credit_limit_gross_input, "12000")
        user.typeTop(R.id.credit_limit_other_input, "0")
        user.typeTop(R.id.credit_limit_deductions_input, "2000")
        user.typeTop(R.id.credit_limit_expenses_input, "8000")
        user.typeTop(R.id.credit_limit_debt_input, "1500")
        user.tapTop(R.id.submit_button)
        assertTrue(user.screen(), user.screen().contains("Your income after expenses is too low for a higher limit."))
        // A refused application leaves the backend's limit unchanged.
        assertEquals(limit, summary().getDouble("creditLimit"), 0.001)

        // Expenses of 4000 leave 12000 − 2000 − 4000 − 1500 = 4500 a month.
        user.typeTop(R.id.credit_limit_expenses_input, "4000")
        user.tapTop(R.id.submit_button)
        assertTrue(user.screen(), user.top(R.id.success_view).isShown)
        // R4 500 left a month raises the limit by 1.5 times that.
        assertEquals(limit + 6700, summary().getDouble("creditLimit"), 0.001)
    }

    @Test
    fun settingsShowTheAccountAndUnlinkIt() {
        user.tapTop(R.id.mrp_money_card_container)
        user.tapTop(R.id.app_bar_menu_button)
        // The settings screen shows the full account number.
        assertTrue(user.screen(), user.screen().contains("4000123456"))
        user.tapTop(R.id.unlink_account_button)
        assertEquals("Are you sure you want to unlink your Money Account??", user.answerDialog(true))
        // After unlinking, the app returns to the user details screen, and the backend reports the
        // account unlinked. The next test's openMoneyAccount links it again.
        user.waitFor("id/user_details")
        assertFalse(AccountUser.backend("{ customer { mrp_money_link_status } }").getJSONObject("customer").getBoolean("mrp_money_link_status"))
    }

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
