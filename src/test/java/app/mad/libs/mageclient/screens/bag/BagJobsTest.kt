/*
 * Exercises the bag screens against a local shop stub: per-division bag cards, the Home bag's
 * detail and totals, quantity changes and removals, bulk delete and move-to-wishlist, out-of-stock
 * cleanup, the assembly add-on, and coupons and gift vouchers on the payment step. Most tests put
 * two saucepans and one bedside table into the guest's Home bag through the cart use case, then
 * open the app from a cart link. They drive the UI by finding views in the window's tree and
 * clicking them. After each click they let the app settle, then compare screen dumps and the
 * quantities the server holds. One test drives the payment view model directly with Rx subjects
 * instead of its view.
 */
package app.mad.libs.mageclient.screens.bag

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewModel
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.mad.libs.uicomponents.cart.CartItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServers
import stubs.server.shop.ShopStore

/** Bag jobs, mostly a guest's Home bag; a tall screen shows the whole bag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BagJobsTest {

    /**
     * The Robolectric application is shared by the cart use cases and intents, so the bag the
     * tests fill is the one the launched activity reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter builds a fresh provider on every use, so each call reaches the Home cart as the app
     * currently sees it, guest or signed in.
     */
    private val home get() = DivisionalCartUseCaseProvider(app, Division.Home).cartsUseCase

    /** Saucepan 18cm (its one variant) x2 and the white Oak Bedside Table (configurable) put in the Home bag. */
    private fun fill() = home.addProductsToCart(listOf(
        ProductConfiguration.WithOptions("205003114", 2, listOf()),
        ProductConfiguration.WithOptions("201007", 1, listOf(ShopStore.uid("configurable/96/111"))))).blockingAwait()

    /** A guest's filled bag; the Bag tab opened by its link. */
    private fun bag(): MainActivity {
        fill()
        // Launching with a VIEW intent for the cart address makes the app open on the Bag tab
        // through its deep link handling.
        return AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/checkout/cart"))
            .setClassName(app, MainActivity::class.java.name))
    }

    /** The Home bag's detail, opened from its card on the Bag tab. */
    private fun homeBag(activity: MainActivity = bag()): MainActivity = activity.also { tap(it, card(it, "Subtotal (3 items)")) }

    /**
     * Lazy depth-first walk that yields every view, visible or not, so lookups can find rows that
     * are currently hidden.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun screen(activity: MainActivity) = AppScreen.viewTree(activity.window.decorView)

    /**
     * Matches the card by its subtitle, and returns the card's parent as the view to click. Only
     * the Home card reads "Subtotal (3 items)"; the other divisions read "No items".
     */
    private fun card(activity: MainActivity, subtitle: String): View = views(activity.window.decorView)
        .first { it.id == R.id.wishlist_info_card && (it.text(R.id.bag_card_subtitle) == subtitle) }.parent as View

    /**
     * The first cart row whose product name matches is used, so names are assumed unique within
     * the bag.
     */
    private fun item(activity: MainActivity, name: String): CartItemView = views(activity.window.decorView)
        .filterIsInstance<CartItemView>().first { it.text(R.id.product_name_text) == name }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.child(id: Int): View = findViewById<View>(id)!!

    private fun tap(activity: MainActivity, view: View) {
        view.performClick()
        // Eight settle passes give the click's network round trips and redraws time to finish
        // before the test inspects the screen.
        AppScreen.settle(activity, 8)
    }

    /** Answers the dialog the screen shows with its positive or negative button; returns its message. */
    private fun answer(activity: MainActivity, positive: Boolean): String {
        // Only the latest dialog is answered, so the call must follow the action that opened it.
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString()
        tap(activity, dialog.findViewById<View>(if (positive) R.id.dialog_positive_button else R.id.dialog_negative_button)!!)
        return message
    }

    /**
     * The quantities are read back from the server's cart rather than the screen. Rows with the
     * same product name would collapse into one entry, keeping the last.
     */
    private fun serverQuantities() = home.getCart().blockingGet().items.associate { it.product.name to it.qty }

    @Test
    fun bagPerDivisionAndItsDetailWithTotals() {
        val activity = bag()
        val tab = screen(activity)
        assertTrue(tab, tab.contains("\"My Bags\""))
        assertTrue(tab, tab.contains("bag_card_subtitle \"No items\""))
        // The Bag tab's Home card carries the full R1759.97 total, and the tab badge counts all 3
        // items.
        assertTrue(tab, tab.contains("bag_card_price \"R1759.97\""))
        assertTrue(tab, tab.contains("root_cart_item_count \"3\""))
        tap(activity, activity.findViewById<View>(R.id.bag_root_contact_us_container)!!)
        // The contact row starts a dial intent, which Robolectric records instead of placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)

        tap(activity, card(activity, "Subtotal (3 items)"))
        val detail = screen(activity)
        listOf("\"My Home Bag\"", "\"Saucepan 18cm\"", "\"Oak Bedside Table\"", "details_text_view \"White\"",
            "bag_item_total_header_text \"Total (3)\"", "bag_item_total_text \"R1759.97\"", "\"VAT (Incl.)\"")
            .forEach { assertTrue(it + "\n" + detail, detail.contains(it)) }
    }

    @Test
    fun twoSaucepansAtTheirRegularPriceShowTheirTotalUnmarked() {
        // 2 × R229.99 gives R459.98 for the saucepan row.
        assertEquals("R459.98", item(homeBag(), "Saucepan 18cm").text(R.id.price_text_view))
    }

    @Test
    fun changeQuantityAndRemoveAnItemByGoingToZero() {
        val activity = homeBag()
        // Plus raises the saucepans from 2 to 3, so the header total reads 4: 3 saucepans plus 1
        // table.
        tap(activity, item(activity, "Saucepan 18cm").child(R.id.plus_button))
        assertEquals(mapOf("Saucepan 18cm" to 3, "Oak Bedside Table" to 1), serverQuantities())
        assertTrue(screen(activity).contains("\"Total (4)\""))

        // Minus on a quantity of 1 would reach 0, so a confirmation is asked instead of lowering
        // the quantity.
        tap(activity, item(activity, "Oak Bedside Table").child(R.id.minus_button))
        assertEquals("Are you sure you want to delete this item from your bag?", answer(activity, false))
        assertEquals("1", item(activity, "Oak Bedside Table").text(R.id.quantity_textview))
        // Declining leaves both lines on the server.
        assertEquals(2, serverQuantities().size)

        tap(activity, item(activity, "Oak Bedside Table").child(R.id.minus_button))
        answer(activity, true)
        assertEquals(mapOf("Saucepan 18cm" to 3), serverQuantities())
        val detail = screen(activity)
        // Confirming removes the table, leaving the three saucepans as the whole total.
        assertTrue(detail, !detail.contains("Oak Bedside Table") && detail.contains("\"Total (3)\""))
    }

    @Test
    fun deleteSelectedItemsAndMoveSelectedToWishlist() {
        val activity = AppScreen.signedIn()
        // The signed-in customer's cart persists on the server between runs, so it is emptied
        // first and fill gives exactly the known three items.
        home.getCart().blockingGet().items.takeIf { it.isNotEmpty() }?.let { home.removeItems(it).blockingGet() }
        fill()
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_bag
        AppScreen.settle(activity, 8)
        homeBag(activity)
        AppScreen.tap(activity, R.id.bag_header_edit_button)
        // Records how many dialogs have shown before pressing delete with nothing selected, so the
        // assertion can prove no new dialog appeared.
        val shown = ShadowDialog.getShownDialogs().size
        AppScreen.tap(activity, R.id.bag_header_delete_button)
        assertEquals("nothing selected, nothing asked", shown, ShadowDialog.getShownDialogs().size)

        tap(activity, item(activity, "Saucepan 18cm").child(R.id.checkbox_click_area))
        AppScreen.tap(activity, R.id.bag_header_delete_button)
        assertTrue(answer(activity, true).startsWith("Do you want to delete (1) items from your bag?"))
        assertEquals(mapOf("Oak Bedside Table" to 1), serverQuantities())

        // The delete may end edit mode; if the edit button is visible again, edit mode is
        // re-entered so the checkbox can be used.
        if (activity.findViewById<View>(R.id.bag_header_edit_button)!!.isShown) AppScreen.tap(activity, R.id.bag_header_edit_button)
        tap(activity, item(activity, "Oak Bedside Table").child(R.id.checkbox_click_area))
        // The action button moves the selected table to the wishlist, which empties the bag. The
        // backend query then finds the table's SKU in the customer's wishlists.
        AppScreen.tap(activity, R.id.bag_header_action_button)
        assertEquals(mapOf<String, Int>(), serverQuantities())
        val wishlist = AppScreen.backend("{ customer { wishlists { items_v2 { items { product { sku } } } } } }", AppScreen.token(), "app_home_en_za")
        assertTrue(wishlist.toString(), wishlist.toString().contains("\"201007\""))
        // The next tests start as guests: the customer is signed out of the app's static state.
        (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase.logout().blockingAwait()
    }

    @Test
    fun removeAllOutOfStockItems() {
        // The result of LocalServers.start() gives the shop store, whose product stock the test
        // changes directly.
        val saucepan = LocalServers.start().shop.productBySku("205003114")
        val stock = saucepan.qty
        val activity = try {
            // Stock is zeroed after bag() has already added the saucepans, so only the detail
            // screen that opens next sees them out of stock. The finally restores the stock even
            // if opening fails, so the other tests are unaffected.
            bag().also { saucepan.qty = 0; homeBag(it) }
        } finally { saucepan.qty = stock }
        val detail = screen(activity)
        assertTrue(detail, detail.contains("bag_detail_out_of_stock_warning"))
        AppScreen.tap(activity, R.id.out_of_stock_remove_all_button)
        // Remove-all takes out only the out-of-stock saucepans and keeps the table.
        assertEquals(mapOf("Oak Bedside Table" to 1), serverQuantities())
        assertTrue(screen(activity).contains("\"Total (1)\""))
    }

    @Test
    fun assemblyAddOnAndOpeningProductsFromTheBag() {
        val activity = homeBag()
        tap(activity, item(activity, "Oak Bedside Table").child(R.id.assembly_toggle))
        // The assembly toggle adds R150.00 on the server: R1759.97 + R150.00 = R1909.97.
        assertEquals(1909.97, home.getCart().blockingGet().prices.grandTotal.value.toDouble(), 0.01)
        assertTrue(screen(activity).contains("bag_item_total_text \"R1909.97\""))

        tap(activity, item(activity, "Saucepan 18cm").child(R.id.image_view))
        assertTrue(screen(activity).contains("product_detail_product_name \"Saucepan 18cm\""))
        // Going back from the product page returns to the bag detail, where the recommendations
        // section is checked.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppScreen.settle(activity, 8)
        assertTrue(screen(activity), screen(activity).contains("\"Complete The Look\""))
        tap(activity, activity.findViewById<View>(R.id.product_card_1)!!)
        val page = screen(activity)
        // The recommendation opens a product page in place of the bag detail: the product page
        // list is shown, and the bag list is gone.
        assertTrue(page, page.contains("pdp_recycler_view") && !page.contains("bag_detail_product_recycler"))
        // The recommended duvet set (one size) is in stock and goes into the Home bag.
        assertTrue(page, page.contains("\"Percale Duvet Cover Set\"") && page.contains("\"Availability: In stock. Bag it now!\""))
        tap(activity, activity.findViewById<View>(R.id.add_to_bag_button_sticky)!!)
        assertEquals(1, serverQuantities()["Percale Duvet Cover Set"])
    }

    @Test
    fun couponsAndGiftVouchersOnThePaymentStep() {
        val activity = bag()
        // The payment screen is built and injected by hand without being shown, only to get a view
        // model wired the way the app wires it.
        val screen = BagPaymentViewController().also { DaggerProvider.get(app, Division.Home).inject(it) }
        // viewModel is private, hence the reflective read.
        val model = BagPaymentViewController::class.java.getDeclaredField("viewModel")
            .apply { isAccessible = true }.get(screen) as BagPaymentViewModel
        val disposeBag = DisposeBag()
        val coupon = PublishSubject.create<String>()
        val removeCoupon = PublishSubject.create<Unit>()
        val applyVoucher = PublishSubject.create<Map<AddGiftVoucherAdapter.InputType, String>>()
        val viewVoucher = PublishSubject.create<Map<AddGiftVoucherAdapter.InputType, String>>()
        val removeVoucher = PublishSubject.create<String>()
        // Observable.just(Unit) fires the first input once. never() keeps inputs the test doesn't
        // drive silent. The subjects let the test push coupons and vouchers one at a time.
        val output = model.transform(BagPaymentViewModel.Input(Observable.just(Unit), Observable.never(), Observable.never(),
            applyVoucher, viewVoucher, Observable.never(), removeVoucher, coupon, removeCoupon, Observable.never(),
            Observable.never(), Observable.never(), Observable.never(), Observable.never(), Observable.never()), disposeBag)
        // Test observers record every emission, and each check reads the latest one.
        val couponState = output.couponState.test()
        val balance = output.voucherBalance.test()
        val voucherErrors = output.generalError.test()
        // Each send pushes one value and then settles, so the server call it starts has finished
        // before the next assertion.
        fun <T : Any> send(input: PublishSubject<T>, value: T) { input.onNext(value); AppScreen.settle(activity, 8) }
        fun cart() = home.getCart().blockingGet()
        fun voucher(number: String, reference: String) =
            mapOf(AddGiftVoucherAdapter.InputType.VoucherInput to number, AddGiftVoucherAdapter.InputType.ReferenceInput to reference)
        AppScreen.settle(activity, 8)

        send(coupon, "NOSUCHCODE")
        assertEquals("Unable to apply coupon.", (couponState.values().last() as CouponState.Error).error)
        send(coupon, "SAVE10")
        assertEquals("SAVE10", (couponState.values().last() as CouponState.Applied).code)
        assertEquals(listOf("SAVE10"), cart().appliedCoupons.map { it.code })
        // SAVE10 takes 10% off R1759.97; 175.997 rounds to R176.00, leaving R1583.97.
        assertEquals(1583.97, cart().prices.grandTotal.value.toDouble(), 0.01)
        send(removeCoupon, Unit)
        assertEquals(CouponState.Add, couponState.values().last())
        assertEquals(listOf<String>(), cart().appliedCoupons.map { it.code })

        send(viewVoucher, voucher("6004000000000001", "123456"))
        // Viewing a voucher only queries its balance, without applying it.
        assertEquals("R250.00", balance.values().last().value)
        send(applyVoucher, voucher("6004000000000001", "123456"))
        assertEquals(listOf("6004000000000001"), cart().appliedVouchers.map { it.code })
        // Applying the R250.00 voucher gives R1759.97 − R250.00 = R1509.97.
        assertEquals(1509.97, cart().prices.grandTotal.value.toDouble(), 0.01)
        send(removeVoucher, "6004000000000001")
        assertEquals(listOf<String>(), cart().appliedVouchers.map { it.code })
        send(applyVoucher, voucher("6004000000000003", "111111"))
        assertEquals(listOf<String>(), cart().appliedVouchers.map { it.code })
        // The third voucher is refused: nothing is applied and exactly one general error is
        // emitted.
        assertEquals(1, voucherErrors.values().size)
        // The screen's subscriptions end with it, as they do when its view goes.
        listOf(couponState, balance, voucherErrors).forEach { it.dispose() }
        disposeBag.dispose()
    }

    companion object {
        /**
         * The stubs start once before the class's tests run.
         */
        @BeforeClass @JvmStatic fun servers() { LocalServers.start() }
    }
}
