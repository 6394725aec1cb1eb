package app.mad.libs.mageclient.screens.visualsearch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsParameter
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController
import app.mad.libs.mageclient.util.ImageRepository
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServers
import java.io.File

/**
 * Search by photo (job C.55). No camera or gallery picture reaches the crop screen here (the camera
 * stand-in takes none, and the app shows no gallery button), so the test saves the picture the crop
 * screen would have saved and opens the results as the crop screen's coordinator does.
 */
@RunWith(RobolectricTestRunner::class)
class VisualSearchJobsTest {

    @Test
    fun aPhotoFindsProductsOfItsColourAndOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppScreen.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name))
        // A firebrick-red object on a light background: the colour of the apparel store's red swatch.
        val photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply { drawColor(Color.rgb(235, 235, 235)); clipRect(90, 60, 210, 240); drawColor(Color.rgb(0xB2, 0x22, 0x22)) }
        val imageId = ImageRepository(app).saveImage(photo)
        for (round in 0 until 50) if (File(app.cacheDir, "$imageId.PNG").length() == 0L) Thread.sleep(50)
        // What the crop screen's coordinator does once the picture is saved.
        activity.routerProviderService.activeRouter()!!.routeTo(VisualSearchResultsViewController(VisualSearchResultsParameter(imageId)))
        AppScreen.settle(activity, 8)
        val shown = AppScreen.viewTree(activity.window.decorView)
        assertTrue(shown, shown.contains("\"Linen Wrap Dress\""))
        // A result opens its product page.
        var card: View = results(activity.window.decorView)!!
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        AppScreen.settle(activity, 8)
        val page = AppScreen.viewTree(activity.window.decorView)
        assertTrue(shown + page, page.contains("id/product_detail_product_name \"Linen Wrap Dress\""))
    }

    private fun results(view: View): View? {
        if (view is TextView && view.text.toString() == "Linen Wrap Dress") return view
        if (view is ViewGroup) for (i in 0 until view.childCount) results(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
