/*
 * Runs a photo search end to end under Robolectric. The test grants the camera permission,
 * launches the main activity and taps through search to visual search. It then hands the camera a
 * built frame, takes the photo and forces one draw so the crop box exists. Last it confirms the
 * crop, checks the results and opens a product page. Each step goes through tap, which clicks the
 * topmost shown view with the given id (or its clickable parent) and lets the app settle before
 * the next step.
 */
package app.mad.libs.mageclient.screens.visualsearch

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServers

/**
 * Search by photo: from search's camera icon, a picture of what the camera sees (the camera
 * stand-in's last frame, which the test hands it), cropped, finds products of its colour; one opens.
 */
@RunWith(RobolectricTestRunner::class)
class VisualSearchJobsTest {

    /**
     * Set by the test before any helper runs; tap and find read its window.
     */
    private lateinit var activity: MainActivity

    @Test
    fun aPhotoFindsProductsOfItsColourAndOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before launch, so the app's camera permission check already sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity = AppScreen.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name))
        tap(R.id.search_input_text)
        tap(R.id.search_input_right_inset_icon)
        tap(R.id.visual_search_tutorial)
        // Delivered before the take-photo tap, so the frame the camera holds at that moment is the
        // red object.
        AppScreen.camera(activity).fotoapparat!!.deliverFrame(redObject())
        tap(R.id.visual_search_take_photo_button)
        // Robolectric draws no frames; the crop box is laid out on the overlay's first draw, as on a device's screen.
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        tap(R.id.crop_confirm_button)
        val shown = AppScreen.viewTree(activity.window.decorView)
        // The whole view tree is the failure message, to show what the screen held instead.
        assertTrue(shown, shown.contains("\"Linen Wrap Dress\""))
        // A result opens its product page.
        var card: View = find(activity.window.decorView) { it is TextView && it.text.toString() == "Linen Wrap Dress" }!!
        // Climbs from the title text to its first clickable ancestor, the card that opens the
        // product.
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        AppScreen.settle(activity, 8)
        val page = AppScreen.viewTree(activity.window.decorView)
        // Both trees go in the message, so a failure shows the results and where the click led.
        assertTrue(shown + page, page.contains("id/product_detail_product_name \"Linen Wrap Dress\""))
    }

    /** A camera frame (NV21): a firebrick-red object (YUV 77, 104, 200), the apparel store's red swatch, on a light background. */
    private fun redObject(): Frame {
        val (w, h) = 300 to 300
        // NV21 holds a full-size luma plane, then half-size interleaved chroma: 300 × 300 gives
        // 90000 luma bytes plus 45000 chroma bytes, 135000 in all.
        val nv21 = ByteArray(w * h * 3 / 2)
        for (y in 0 until h) for (x in 0 until w) {
            // The red box spans x 90–209 and y 60–239, 120 by 180 pixels, centred in the frame.
            val red = x in 90 until 210 && y in 60 until 240
            nv21[y * w + x] = (if (red) 77 else 235).toByte()
            // Each 2×2 pixel block shares one V,U pair at w*h + (y/2)*w + x, with V first in NV21,
            // so 200 goes here and 104 in the next byte; for (90, 60) this is 90000 + 30*300 + 90
            // = 99090. A chroma of 128 leaves the background without colour.
            if (x % 2 == 0 && y % 2 == 0) nv21[w * h + y / 2 * w + x] = (if (red) 200 else 128).toByte()
            if (x % 2 == 0 && y % 2 == 0) nv21[w * h + y / 2 * w + x + 1] = (if (red) 104 else 128).toByte()
        }
        return Frame(Resolution(w, h), nv21, 0)
    }

    /** Taps the shown view with this id drawn last (or its clickable parent). */
    private fun tap(id: Int) {
        // With last = true, children are searched from last to first, so the match is the one
        // drawn on top when a screen below still holds a view with the same id.
        val view = find(activity.window.decorView, last = true) { it.id == id }
            ?: throw AssertionError("no view $id on\n" + AppScreen.viewTree(activity.window.decorView))
        var target: View? = view
        // The safe cast stops at the root, whose parent is not a View; with no clickable ancestor,
        // the view itself gets the click.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        AppScreen.settle(activity, 8)
    }

    private fun find(view: View, last: Boolean = false, match: (View) -> Boolean): View? {
        // Children are searched before the view itself, so the deepest match wins; a matching
        // ancestor is returned only when no descendant matches.
        if (view is ViewGroup) for (i in (0 until view.childCount).let { if (last) it.reversed() else it }) find(view.getChildAt(i), last, match)?.let { return it }
        // isShown is false when the view or any ancestor is not visible, so views under a hidden
        // container never match.
        return view.takeIf { it.isShown && match(it) }
    }

    companion object {
        /**
         * Runs once before this class's tests, so the servers serve all of them.
         */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
