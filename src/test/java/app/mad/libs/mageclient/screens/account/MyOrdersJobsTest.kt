/*
 * Places real orders on the local shop backend, each for a newly made customer, and then checks My
 * Orders: the empty state, the list and its division filter, and an order's details with its PDF,
 * tracking link, extended details and reorder. Because each test uses a new customer, no test sees
 * another's orders. placeOrder runs a whole checkout as one GraphQL mutation. The shop helper then
 * marks an order shipped, so the details screen has a tracking link to offer.
 */
package app.mad.libs.mageclient.screens.account

import android.content.Intent

import app.mad.libs.mageclient.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers
import stubs.server.shop.Checkout

/** My orders (Account, My Orders): the list with its filters, an order's details, its PDF, shipment tracking, extended details and reorder. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersJobsTest {

    /** Places an order of one product, delivered to the door and paid in cash, as the customer; returns its number. */
    private fun placeOrder(email: String, sku: String, store: String): String {
        // Each query runs with this customer's token and in the given store, and the store decides
        // which division the order belongs to.
        fun call(query: String) = AccountUser.backend(query, email, store)
        // Every step of the mutation below names this cart id.
        val cart = call("{ customerCart { id } }").getJSONObject("customerCart").getString("id")
        // The same address serves as both the shipping and the billing address.
        val address = "{firstname: \"Ayanda\", lastname: \"Zulu\", street: [\"12 Jacaranda Street\"], city: \"Johannesburg\", " +
            "postcode: \"2193\", region_id: 1003, country_code: \"ZA\", telephone: \"0831234567\"}"
        // GraphQL runs a mutation's top-level fields one after another. The product, addresses,
        // shipping method and payment are therefore all set before placeOrder runs, and the
        // aliases let the order number be read from "f".
        return call("mutation { " +
            "a: addProductsToCart(cartId: \"$cart\", cartItems: [{sku: \"$sku\", quantity: 1}]) { cart { id } } " +
            "b: setShippingAddressesOnCart(input: {cart_id: \"$cart\", shipping_addresses: [{address: $address}]}) { cart { id } } " +
            "c: setBillingAddressOnCart(input: {cart_id: \"$cart\", billing_address: {address: $address}}) { cart { id } } " +
            "d: setShippingMethodsOnCart(input: {cart_id: \"$cart\", shipping_methods: [{carrier_code: \"dooreconomy\", method_code: \"dooreconomy\"}]}) { cart { id } } " +
            "e: setPaymentMethodOnCart(input: {cart_id: \"$cart\", payment_method: {code: \"paybycash\"}}) { cart { id } } " +
            "f: placeOrder(input: {cart_id: \"$cart\"}) { order { order_number } } }")
            .getJSONObject("f").getJSONObject("order").getString("order_number")
    }

    @Test
    fun noOrdersYetOffersShoppingInstead() {
        // A new customer has no orders yet.
        val user = AccountUser.open(AccountUser.newCustomer())
        user.tap(R.id.my_orders_item)
        // With no orders, the error view offers shopping instead, and there is nothing to filter.
        assertTrue(user.screen(), user.isShown(R.id.error_view) && !user.isShown(R.id.app_bar_filter_button))
        // The error view's button leads back to the Account tab.
        user.tap(R.id.error_button)
        assertTrue(user.screen(), user.isShown(R.id.my_orders_item))
    }

    @Test
    fun ordersAreListedAndFilteredByDivision() {
        val email = AccountUser.newCustomer()
        // One order goes to each division's store, so the filter has two divisions to choose from.
        val fashion = placeOrder(email, "102001204", "app_en_za")
        val home = placeOrder(email, "201001223", "app_home_en_za")
        val user = AccountUser.open(email)
        user.tap(R.id.my_orders_item)
        user.waitFor("\"Order: $fashion\"")
        user.waitFor("\"Order: $home\"")

        user.tap(R.id.app_bar_filter_button)
        // The filter option shows its division with the number of orders in it.
        user.tap("Home (1)")
        user.tap(R.id.plp_sort_and_filter_apply_button)
        user.waitFor("\"Order: $home\"")
        assertFalse(user.screen(), user.shows("Order: $fashion"))
    }

    @Test
    fun orderDetailsDownloadThePdfTrackTheShipmentShowTheInvoiceAndReorderIntoTheBag() {
        val email = AccountUser.newCustomer()
        val number = placeOrder(email, "102001204", "app_en_za")
        // Marks the order shipped with a carrier and tracking link, which adds the track button to
        // the details screen.
        Checkout.of(LocalServers.start().shop).shipped(number, "Courier", "https://tracking.carrier.example/parcel/TRK123")
        val user = AccountUser.open(email)
        user.tap(R.id.my_orders_item)
        // The list row reads "Order: n", and the details title reads "Order n".
        user.tap("Order: $number")
        user.waitFor("\"Order $number\"")
        user.waitFor("\"Crew Neck Tee L\"")

        user.tap("DOWNLOAD AS PDF")
        // The app saves the PDF under "MRP" plus the order number in its downloads folder.
        val pdf = java.io.File(user.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "MRP$number.pdf").readText()
        // A PDF file starts with "%PDF"; the order number must appear in its text.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains(number))

        user.tap("Track with Courier")
        user.waitFor("\"Detailed Tracking\"")
        // The tracking screen loads the carrier's link given at 566.
        user.waitFor("url=https://tracking.carrier.example/parcel/TRK123")
        user.back()

        // The status area opens the extended details with the delivery address and invoice.
        user.tap(R.id.status_button_group_background)
        assertTrue(user.screen(), user.text(R.id.delivery_address_text_view).contains("12 Jacaranda Street"))
        assertTrue(user.screen(), user.isShown(R.id.invoice_linear_layout))
        user.back()

        user.tap("REORDER AVAILABLE STOCK")
        val bag = AccountUser.backend("{ customerCart { items { product { sku } } } }", email).getJSONObject("customerCart").getJSONArray("items")
        // The reordered line shows in the bag under sku 102001, although the order was placed as
        // 102001204.
        assertEquals("102001", bag.getJSONObject(0).getJSONObject("product").getString("sku"))
        // After the reorder, the app leaves the order details for the bag.
        assertTrue(user.screen(), user.screen().contains("Crew Neck Tee") && !user.isShown(R.id.order_details_recycler))
    }

    /**
     * Starts the servers before any test creates the app.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
