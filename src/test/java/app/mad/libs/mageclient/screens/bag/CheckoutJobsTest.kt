package app.mad.libs.mageclient.screens.bag

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServers

/** Checkout jobs A.10-A.17, A.20-A.28 (notes/jobs-shop-bag-product.md), from the Home bag's checkout button. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val home get() = DivisionalCartUseCaseProvider(app, Division.Home).cartsUseCase

    /** Two Saucepans 18cm (R459.98) in the Home bag, opened from its card on the Bag tab. */
    private fun homeBag(): MainActivity {
        home.addProductsToCart(listOf(ProductConfiguration.WithOptions("205003", 2, listOf()))).blockingAwait()
        val activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en_za/checkout/cart"))
            .setClassName(app, MainActivity::class.java.name))
        tap(activity, "Subtotal (2 items)")
        return activity
    }

    private fun views(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun screen(activity: MainActivity) = AppScreen.viewTree(activity.window.decorView)

    private fun assertShows(activity: MainActivity, vararg texts: String) {
        val screen = screen(activity)
        texts.forEach { assertTrue(it + "\n" + screen, screen.contains(it)) }
    }

    /** Taps the row showing [text], scrolling the screen's lists down until it is laid out. */
    private fun tap(activity: MainActivity, text: String) {
        repeat(15) {
            views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }?.let { shown ->
                var view: View = shown
                while (!view.isClickable && view.parent is View) view = view.parent as View
                view.performClick()
                AppScreen.settle(activity, 8)
                return
            }
            views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 250) }
            AppScreen.settle(activity, 2)
        }
        throw AssertionError("no $text on\n" + screen(activity))
    }

    @Test
    fun guestStartsCheckoutAndSeesTheDeliveryMethods() {
        val activity = homeBag()
        AppScreen.tap(activity, R.id.bag_checkout_button)
        assertShows(activity, "\"Sign In\"", "\"Register\"", "\"Continue as Guest\"")
        tap(activity, "Continue as Guest")
        assertShows(activity, "app_toolbar_title \"Delivery\"", "\"Door to door\"", "price_text \"R65\"",
            "\"Next working day\"", "price_text \"R120\"", "bag_item_total_text \"R459.98\"")
    }

    companion object {
        @BeforeClass @JvmStatic fun servers() { LocalServers.start() }
    }
}
