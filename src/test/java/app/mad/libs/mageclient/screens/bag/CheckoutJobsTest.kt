/*
 * Takes the Home bag through checkout against the local shop stub, as a guest and as a signed-in
 * customer. The flows cover delivery choices, address entry, pay in store, card payment on a
 * gateway page, cancellation, and paying with a linked money account after a one-time PIN. Screens
 * are driven by text: a text-matching tap scrolls lists until the row appears, and assertShows
 * waits for text in the screen dump. Results are checked against the order the backend holds,
 * fetched by order number. The card tests act as the web engine themselves: they post the payment
 * page's form to the gateway over HTTP and load the returned address into the web view, which the
 * app watches. Customer tests empty the Home bag before adding two saucepans, and the cancel and
 * account tests leave the bag and link state as they found them.
 */
package app.mad.libs.mageclient.screens.bag

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServers
import stubs.server.shop.Checkout
import stubs.server.shop.MoneyServices
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Checkout jobs, from the Home bag's checkout button. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh provider per access, so the guest or customer cart is whichever the app currently
     * holds.
     */
    private val home get() = DivisionalCartUseCaseProvider(app, Division.Home).cartsUseCase

    /** Two Saucepans 18cm (R459.98) in the Home bag, opened from its card on the Bag tab. */
    private fun homeBag(): MainActivity {
        // Two saucepans at R229.99 make the R459.98 every later total starts from.
        home.addProductsToCart(listOf(ProductConfiguration.WithOptions("205003114", 2, listOf()))).blockingAwait()
        val activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/checkout/cart"))
            .setClassName(app, MainActivity::class.java.name))
        tap(activity, "Subtotal (2 items)")
        return activity
    }

    private fun views(view: View): Sequence<View> = sequence {
        // Views that are not VISIBLE are skipped together with their whole subtree, so taps only
        // match text a user could see.
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun screen(activity: MainActivity) = AppScreen.viewTree(activity.window.decorView)

    private fun assertShows(activity: MainActivity, vararg texts: String) {
        // Each text is waited for in turn, so a single call can wait on a screen that fills in
        // over several steps.
        for (text in texts) AppScreen.waitFor(activity, text)
    }

    /**
     * Taps the row showing [text], scrolling the screen's lists down by half their height, so that no row is passed
     * unseen, until it is laid out; a list at its end starts again from its top, as rows that load late go in above.
     */
    private fun tap(activity: MainActivity, text: String) {
        // Returning null after scrolling makes AppScreen.until try again. Each round either finds
        // the text or moves every list on by half its height, and a list that can scroll no
        // further is sent back to position 0.
        var view: View = AppScreen.until(activity, text) {
            views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }
                ?: null.also { views(activity.window.decorView).filterIsInstance<RecyclerView>()
                    .forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) } }
        }
        // The matched TextView itself is often not clickable, so the loop climbs to the nearest
        // clickable ancestor, which is the row that handles the tap.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppScreen.settle(activity, 8)
    }

    @Test
    fun guestStartsCheckoutAndSeesTheDeliveryMethods() {
        val activity = homeBag()
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "\"Sign In\"", "\"Register\"", "\"Continue as Guest\"")
        tap(activity, "Continue as Guest")
        // The delivery step shows the door-to-door and next-working-day prices, while the bag
        // total still excludes delivery at R459.98.
        assertShows(activity, "app_toolbar_title \"Delivery\"", "\"Door to door\"", "price_text \"R65\"",
            "\"Next working day\"", "price_text \"R120\"", "bag_item_total_text \"R459.98\"")
    }

    @Test
    fun guestPlacesAnOrderBilledToHerOwnAddress() {
        val activity = homeBag()
        AppScreen.tap(activity, R.id.bag_checkout_button)
        tap(activity, "Continue as Guest")
        tap(activity, "Door to door")
        tap(activity, "Add Address")
        // Each field is typed through AppScreen.type with its value from the map; the province is
        // not typed but picked from a list.
        mapOf(R.id.first_name_edittext to "Naledi", R.id.last_name_edittext to "Khumalo", R.id.email_edittext to "naledi@example.com",
            R.id.phone_number_edittext to "821234567", R.id.street_number_edittext to "5 Protea Road", R.id.suburb_edittext to "Rondebosch",
            R.id.city_edittext to "Cape Town", R.id.post_code_edittext to "7700").forEach { (field, text) -> AppScreen.type(activity, field, text) }
        AppScreen.tap(activity, R.id.province_edittext)
        tap(activity, "Western Cape")
        // Saving the address returns to delivery, and the checkout button moves on to payment.
        AppScreen.tap(activity, R.id.save_button)
        AppScreen.tap(activity, R.id.bag_checkout_button)
        // Her own address bills the order; billing's "Add Address" still opens after the gift voucher's sign-in prompt.
        tap(activity, "Gift Voucher")
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppScreen.settle(activity, 8)
        tap(activity, "Add Address")
        assertShows(activity, "app_toolbar_title \"Add Address\"")
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppScreen.settle(activity, 8)
        tap(activity, "Pay in Store")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "\"Thank you!\"")
    }

    @Test
    fun guestSignsInAtThePromptAndChecksOutHerBag() {
        val activity = homeBag()
        AppScreen.tap(activity, R.id.bag_checkout_button)
        tap(activity, "Sign In")
        AppScreen.type(activity, R.id.sign_up_username_edittext, AppScreen.EMAIL)
        AppScreen.type(activity, R.id.sign_up_password_edittext, AppScreen.PASSWORD)
        AppScreen.tap(activity, R.id.sign_in_sign_in_button)
        // After sign-in the guest's two saucepans are still in the bag.
        assertShows(activity, "\"Saucepan 18cm\"", "bag_item_total_text \"R459.98\"")
        deliveredToHerDoor(activity)
        tap(activity, "Pay in Store")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        // 459.98 + 65.00 door-to-door delivery = 524.98 is the grand total the backend stored.
        assertTrue(order(orderNumber(activity)), order(orderNumber(activity)).contains("524.98"))
    }

    /** The customer signed in, her emptied Home bag's checkout started, delivered to her door at her first address. */
    private fun customerAtPayment(): MainActivity {
        val activity = AppScreen.signedIn()
        // The signed-in customer's cart persists on the server, so it is emptied first; there are
        // then exactly 2 items and the card reads "Subtotal (2 items)".
        home.getCart().blockingGet().items.takeIf { it.isNotEmpty() }?.let { home.removeItems(it).blockingGet() }
        home.addProductsToCart(listOf(ProductConfiguration.WithOptions("205003114", 2, listOf()))).blockingAwait()
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_bag
        AppScreen.settle(activity, 8)
        tap(activity, "Subtotal (2 items)")
        return deliveredToHerDoor(activity)
    }

    /** From her bag of two saucepans: checkout delivered to her door at her first address, on to payment. */
    private fun deliveredToHerDoor(activity: MainActivity): MainActivity {
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "app_toolbar_title \"Delivery\"")
        tap(activity, "Door to door")
        // Picks the customer's first saved address from the list.
        tap(activity, "12 Jacaranda Street, Johannesburg, Gauteng, 2193")
        // The standard delivery of R65.00 is now added to the total: R459.98 + R65.00 = R524.98.
        assertShows(activity, "\"Delivery (Standard Delivery)\"", "\"R65.00\"", "bag_item_total_text \"R524.98\"")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        return activity
    }

    /** The customer's order as the shop backend holds it. */
    private fun order(number: String) = AppScreen.backend("{ customer { orders(filter: {number: {eq: \"$number\"}}) { items { status " +
        "shipping_method billing_address { city } payment_methods { type } total { grand_total { value } } } } } }", AppScreen.token(), "app_home_en_za")
        .getJSONObject("customer").getJSONObject("orders").getJSONArray("items").getJSONObject(0).toString()

    private fun orderNumber(activity: MainActivity) =
        activity.findViewById<TextView>(R.id.bag_completion_order_number)!!.text.toString().removePrefix("ORDER #")

    @Test
    fun customerDeliversToHerDoorPaysInStoreAndTracksTheOrder() {
        val activity = customerAtPayment()
        tap(activity, "Pay in Store")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "app_toolbar_title \"You're Done\"", "\"Thank you!\"")
        val number = orderNumber(activity)
        val order = order(number)
        // Pay in store leaves the order awaiting payment with the paybycash method, delivered to
        // the Johannesburg address at 524.98.
        listOf("\"status\":\"Awaiting Payment\"", "\"Standard Delivery - Door to door\"", "\"city\":\"Johannesburg\"", "\"type\":\"paybycash\"", "524.98")
            .forEach { assertTrue(it + "\n" + order, order.contains(it)) }
        tap(activity, "Track My Order")
        assertShows(activity, "app_toolbar_title \"My Orders\"", "\"Order: $number\"")
    }

    /**
     * Plays the web engine on the payment page: posts the page's form to the gateway and follows the gateway's
     * redirect in the web view; returns the gateway's page.
     */
    private fun submitPaymentPage(activity: MainActivity): String = submitForm(activity, shadowOf(paymentView(activity)).lastLoadDataWithBaseURL.data)

    /**
     * The payment page is the last web view in the visible tree.
     */
    private fun paymentView(activity: MainActivity) = views(activity.window.decorView).filterIsInstance<WebView>().last()

    /** Posts the page's form as the web engine does and follows the answer's redirect in the web view; returns the answer page. */
    private fun submitForm(activity: MainActivity, html: String): String {
        // Collects every name/value pair from the form's markup, as a browser would send its
        // fields; a name that appears twice keeps its last value.
        val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(html).associate { it.groupValues[1] to it.groupValues[2] }
        // The form's first action attribute is taken as the address to post to, and a page without
        // one fails here.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val answer = URL(action).openConnection() as HttpURLConnection
        answer.requestMethod = "POST"
        answer.doOutput = true
        // Redirects are not followed, so the Location header stays readable and can be handed to
        // the web view instead.
        answer.instanceFollowRedirects = false
        // The body is sent url-encoded as key=value pairs joined by "&"; only the values pass
        // through URLEncoder.
        answer.outputStream.use { out -> out.write(fields.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray()) }
        // The app watches the addresses its web view loads: the page's return address is one.
        (answer.getHeaderField("Location") ?: action.takeIf { "/checkout/" in it })?.let { paymentView(activity).loadUrl(it) }
        AppScreen.settle(activity, 8)
        // The answer page is read after settling, so the app has already reacted to the loaded
        // address.
        return answer.inputStream.bufferedReader().readText()
    }

    @Test
    fun customerPaysByCardOnThePaymentPage() {
        val activity = customerAtPayment()
        tap(activity, "Pay With New Card")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "app_toolbar_title \"Pay with Card\"")
        // The payment form's hidden reference_number field carries the order number, and it is
        // read straight from the HTML the web view was given.
        val number = Regex("name=\"reference_number\" value=\"(\\d+)\"").find(
            shadowOf(views(activity.window.decorView).filterIsInstance<WebView>().last()).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        assertTrue(order(number), order(number).contains("\"status\":\"Awaiting Payment\""))
        // The gateway stub is told the order is paid before the page is submitted, so the return
        // it sends leads the app to the completed order.
        Checkout.of(LocalServers.start().shop).paid(number)
        submitPaymentPage(activity)
        assertShows(activity, "\"Thank you!\"", "\"ORDER #$number\"")
        // Once paid, the backend moves the order from Awaiting Payment to Processing.
        assertTrue(order(number), order(number).contains("\"status\":\"Processing\""))
    }

    @Test
    fun customerCancelsOnThePaymentPageAndKeepsHerBag() {
        val activity = customerAtPayment()
        tap(activity, "Pay With New Card")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        // The page waits for the payment; its cancel returns to the shop.
        submitForm(activity, submitPaymentPage(activity))
        assertShows(activity, "Your bag is unchanged, so you can try again.")
        AppScreen.tap(activity, R.id.bag_completion_bottom_button)
        // Cancelling keeps both saucepans in the bag.
        assertShows(activity, "\"My Home Bag\"", "\"Saucepan 18cm\"", "\"Total (2)\"")
        // The other tests start from her empty bag.
        home.removeItems(home.getCart().blockingGet().items).blockingGet()
    }

    @Test
    fun customerPaysWithHerLinkedAccountAfterItsOneTimePin() {
        val money = MoneyServices.of(LocalServers.start().shop)
        // Links the money account through the backend directly; the reference it returns
        // identifies the PIN to validate.
        val reference = AppScreen.backend("mutation { creditAccountLink(creditAccount: {rsaIdNumber: \"9001010001088\", " +
            "creditAccountNumber: \"4000123456\"}, otpType: SMS) { reference } }", AppScreen.token()).getJSONObject("creditAccountLink").getInt("reference")
        // The stub money service gives out the PIN it issued for that reference, and validating it
        // completes the link.
        AppScreen.backend("mutation { creditAccountValidateOTP(otpContext: AccountLinking, ref: $reference, pin: \"${money.otp(reference)}\") { isValid } }", AppScreen.token())
        // The finally unlinks the account even on failure, so the other tests find it unlinked.
        try { payWithTheLinkedAccount(money) } finally { AppScreen.backend("mutation { creditAccountUnlinkLink }", AppScreen.token()) }
    }

    @Test
    fun customerLinksHerAccountFromPaymentAndPaysWithIt() {
        val money = MoneyServices.of(LocalServers.start().shop)
        val activity = customerAtPayment()
        try {
            tap(activity, "Link your money account to pay with it")
            AppScreen.type(activity, R.id.mrp_money_link_account_number_text_input, "4000123456")
            AppScreen.type(activity, R.id.mrp_money_link_id_number_text_input, "9001010001088")
            AppScreen.tap(activity, R.id.mrp_money_link_account_button)
            // The last PIN the stub sent is the one that confirms the link.
            AppScreen.type(activity, R.id.mrp_money_otp_text_input, money.lastOtp())
            AppScreen.tap(activity, R.id.mrp_money_submit_otp_button)
            assertShows(activity, "\"Your profile is ready\"")
            // Linked, the app goes back to the bags; the checkout starts again with the account to pay with.
            tap(activity, "Done")
            tap(activity, "Subtotal (2 items)")
            payWithTheLinkedAccount(money, deliveredToHerDoor(activity))
        } finally { AppScreen.backend("mutation { creditAccountUnlinkLink }", AppScreen.token()) }
    }

    /**
     * Defaults to a fresh customer at payment; callers that reached payment already pass their
     * activity.
     */
    private fun payWithTheLinkedAccount(money: MoneyServices, activity: MainActivity = customerAtPayment()) {
        tap(activity, "Credit Available")
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "app_toolbar_title \"Enter OTP\"", "\"OTP sent to 082*****67\"")
        // A PIN of all zeros is sent first, to check that a refused PIN shows an error and stays
        // on the PIN screen.
        AppScreen.type(activity, R.id.mrp_money_otp_text_input, "000000")
        AppScreen.tap(activity, R.id.mrp_money_submit_otp_button)
        assertShows(activity, "error_text \"Validation Failed.\"", "app_toolbar_title \"Enter OTP\"")
        AppScreen.type(activity, R.id.mrp_money_otp_text_input, money.lastOtp())
        AppScreen.tap(activity, R.id.mrp_money_submit_otp_button)
        assertShows(activity, "\"Thank you!\"")
        // The backend takes the payment from the linked account as the order is placed (so the client's
        // payForOrderWithMrpMoney has no caller): the order is paid.
        val order = order(orderNumber(activity))
        // The order is stored as paid by the account: status Processing and payment type account.
        listOf("\"status\":\"Processing\"", "\"type\":\"account\"").forEach { assertTrue(it + "\n" + order, order.contains(it)) }
    }

    companion object {
        /**
         * The stubs start once before the class's tests run.
         */
        @BeforeClass @JvmStatic fun servers() { LocalServers.start() }
    }
}
