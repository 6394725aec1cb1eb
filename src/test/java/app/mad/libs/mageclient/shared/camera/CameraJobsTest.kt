/*
 * Drives the Pay tab's scanner end to end under Robolectric. Each test signs in (or not), opens
 * the Pay tab and feeds a frame through scan. It then taps and waits on text until the expected
 * screen shows. scan renders the code with ZXing into an NV21 frame and settles the app, while
 * tapText and waitFor poll through AppScreen. The camera permission is granted before every test,
 * and the local servers start once for the class.
 */
package app.mad.libs.mageclient.shared.camera

import android.Manifest
import android.view.View
import android.widget.TextView
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServers

/**
 * The Pay tab's camera: scan a till's QR code and pay the till, scan a product's barcode.
 * There is no camera here: the camera stand-in hands the scanner the frame a test makes, with the code drawn in.
 */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {

    /**
     * Set at the start of each test and replaced when a test signs in again; every helper reads
     * it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun cameraAllowed() {
        // Robolectric builds a fresh application for each test, so the grant is repeated before
        // each one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scanningATillCodeOpensItsPayment() {
        activity = AppScreen.signedIn()
        AppScreen.tap(activity, R.id.nav_bar_pay)
        // stubs/server/data/shop.json: the sale rung up on till 3 of Sandton City.
        scan("POS-1101-3-000501", BarcodeFormat.QR_CODE)
        // Waits until the text 349.97 shows before choosing a card, so the payment screen has
        // loaded.
        waitFor("349.97")
        // Paid with the customer's saved card.
        tapText("Visa **** 1111")
        tapText("PAY NOW")
        waitFor("id/s2p_success_view")
    }

    @Test
    fun aTillPaidByCardTakesItsBusyOverlayDown() {
        activity = AppScreen.signedIn()
        AppScreen.tap(activity, R.id.nav_bar_pay)
        // stubs/server/data/shop.json: the sale rung up on till 1 of the home store.
        scan("POS-2101-1-000502", BarcodeFormat.QR_CODE)
        tapText("Visa **** 1111")
        tapText("PAY NOW")
        waitFor("id/s2p_success_view")
        // Once success shows, the busy overlay must be gone from the view tree; the tree itself is
        // the failure message.
        assertFalse(screen(), screen().contains("id/bag_payment_busy_state"))
    }

    @Test
    fun tillCodesNeedASignedInCustomerAndAKnownSale() {
        // The first half runs with signedIn(null) and expects a till scan to bring up the sign-in
        // button; signedIn() then gives a new activity for the unknown-sale half.
        activity = AppScreen.signedIn(null)
        AppScreen.tap(activity, R.id.nav_bar_pay)
        scan("POS-1101-3-000501", BarcodeFormat.QR_CODE)
        waitFor("id/welcome_sign_in_button")
        activity = AppScreen.signedIn()
        AppScreen.tap(activity, R.id.nav_bar_pay)
        scan("POS-9999-9-999999", BarcodeFormat.QR_CODE)
        waitFor("We are unable to process this QR Code.")
    }

    @Test
    fun scanningAProductBarcodeOpensItsPage() {
        activity = AppScreen.signedIn(null)
        AppScreen.tap(activity, R.id.nav_bar_pay)
        // Switches the Pay camera to product scanning before the barcode frame arrives.
        tapText("SCAN PRODUCT")
        // Any division's product: the saucepan is the home store's.
        scan("205003", BarcodeFormat.CODE_128)
        waitFor("\"Saucepan 18cm\"")
    }

    @Test
    fun aBarcodeNoDivisionSellsIsReported() {
        activity = AppScreen.signedIn(null)
        AppScreen.tap(activity, R.id.nav_bar_pay)
        tapText("SCAN PRODUCT")
        scan("999999", BarcodeFormat.CODE_128)
        waitFor("No product found for barcode.")
    }

    /* Helpers */

    /** Hands the camera a frame (NV21, as cameras give) with the code drawn on white. */
    private fun scan(text: String, format: BarcodeFormat) {
        val width = 400
        // QR codes get a square frame; 1D barcodes get a wide, short one of 400 by 160.
        val height = if (format == BarcodeFormat.QR_CODE) 400 else 160
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        // Every byte starts at 128, which leaves the chroma half neutral so only luma carries the
        // code: a 400 × 400 frame is 160000 luma bytes plus 80000 chroma bytes, 240000 in all.
        val nv21 = ByteArray(width * height * 3 / 2) { 128.toByte() }
        // Set bits become black luma 0 and clear bits white 255, stored as the signed byte -1.
        for (y in 0 until height) for (x in 0 until width) nv21[y * width + x] = if (matrix[x, y]) 0 else 255.toByte()
        AppScreen.camera(activity).fotoapparat!!.deliverFrame(Frame(Resolution(width, height), nv21, 0))
        // Settles so the app has read the frame before the test looks for its result.
        AppScreen.settle(activity, 8)
    }

    private fun tapText(text: String) {
        // find gives null until the text is shown; until is handed the quoted form of the text, as
        // the view tree writes texts.
        var view: View = AppScreen.until(activity, "\"$text\"") { find(activity.window.decorView, text) }
        // Climbs to the nearest clickable ancestor, the row or button the label sits in.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        AppScreen.settle(activity, 8)
    }

    private fun find(view: View, text: String): View? {
        // Checks the view before its children, depth-first in child order, so the first shown
        // TextView whose whole text equals the given text wins.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun screen() = AppScreen.viewTree(activity.window.decorView)

    private fun waitFor(text: String) = AppScreen.waitFor(activity, text)

    companion object {
        // Runs once before this class's tests start.
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
