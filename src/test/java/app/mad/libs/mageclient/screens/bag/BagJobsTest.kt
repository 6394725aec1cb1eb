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
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import app.mad.libs.uicomponents.cart.CartItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServers
import stubs.server.shop.ShopStore

/** Jobs A.1-A.9, A.18-A.19 (notes/jobs-shop-bag-product.md): a guest's Home bag, from the Bag tab's link. */
@RunWith(RobolectricTestRunner::class)
class BagJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val home get() = DivisionalCartUseCaseProvider(app, Division.Home).cartsUseCase

    /** Saucepan 18cm (simple) x2 and the white Oak Bedside Table (configurable) in the Home bag; the Bag tab opened. */
    private fun bag(): MainActivity {
        home.addProductsToCart(listOf(
            ProductConfiguration.WithOptions("205003", 2, listOf()),
            ProductConfiguration.WithOptions("201007", 1, listOf(ShopStore.uid("configurable/96/111"))))).blockingAwait()
        return AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/checkout/cart"))
            .setClassName(app, MainActivity::class.java.name))
    }

    /** The Home bag's detail, opened from its card on the Bag tab. */
    private fun homeBag(): MainActivity = bag().also { tap(it, card(it, "Subtotal (3 items)")) }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun screen(activity: MainActivity) = AppScreen.viewTree(activity.window.decorView)

    private fun card(activity: MainActivity, subtitle: String): View = views(activity.window.decorView)
        .first { it.id == R.id.wishlist_info_card && (it.text(R.id.bag_card_subtitle) == subtitle) }.parent as View

    private fun item(activity: MainActivity, name: String): CartItemView = views(activity.window.decorView)
        .filterIsInstance<CartItemView>().first { it.text(R.id.product_name_text) == name }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.child(id: Int): View = findViewById<View>(id)!!

    private fun tap(activity: MainActivity, view: View) {
        view.performClick()
        AppScreen.settle(activity, 8)
    }

    /** Answers the dialog the screen shows with its positive or negative button; returns its message. */
    private fun answer(activity: MainActivity, positive: Boolean): String {
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString()
        tap(activity, dialog.findViewById<View>(if (positive) R.id.dialog_positive_button else R.id.dialog_negative_button)!!)
        return message
    }

    private fun serverQuantities() = home.getCart().blockingGet().items.associate { it.product.name to it.qty }

    @Test
    fun bagPerDivisionAndItsDetailWithTotals() {
        val activity = bag()
        val tab = screen(activity)
        assertTrue(tab, tab.contains("\"My Bags\""))
        assertTrue(tab, tab.contains("bag_card_subtitle \"No items\""))
        assertTrue(tab, tab.contains("bag_card_price \"R1759.97\""))
        assertTrue(tab, tab.contains("root_cart_item_count \"3\""))
        tap(activity, activity.findViewById<View>(R.id.bag_root_contact_us_container)!!)
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)

        tap(activity, card(activity, "Subtotal (3 items)"))
        val detail = screen(activity)
        listOf("\"My Home Bag\"", "\"Saucepan 18cm\"", "\"Oak Bedside Table\"", "details_text_view \"White\"",
            "bag_item_total_header_text \"Total (3)\"", "bag_item_total_text \"R1759.97\"", "\"VAT (Incl.)\"")
            .forEach { assertTrue(it + "\n" + detail, detail.contains(it)) }
    }

    @Test
    fun changeQuantityAndRemoveAnItemByGoingToZero() {
        val activity = homeBag()
        tap(activity, item(activity, "Saucepan 18cm").child(R.id.plus_button))
        assertEquals(mapOf("Saucepan 18cm" to 3, "Oak Bedside Table" to 1), serverQuantities())
        assertTrue(screen(activity).contains("\"Total (4)\""))

        tap(activity, item(activity, "Oak Bedside Table").child(R.id.minus_button))
        assertEquals("Are you sure you want to delete this item from your bag?", answer(activity, false))
        assertEquals("1", item(activity, "Oak Bedside Table").text(R.id.quantity_textview))
        assertEquals(2, serverQuantities().size)

        tap(activity, item(activity, "Oak Bedside Table").child(R.id.minus_button))
        answer(activity, true)
        assertEquals(mapOf("Saucepan 18cm" to 3), serverQuantities())
        val detail = screen(activity)
        assertTrue(detail, !detail.contains("Oak Bedside Table") && detail.contains("\"Total (3)\""))
    }

    companion object {
        @BeforeClass @JvmStatic fun servers() { LocalServers.start() }
    }
}
