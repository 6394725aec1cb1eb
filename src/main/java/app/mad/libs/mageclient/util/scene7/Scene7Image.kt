/*
 * Builds CDN image URLs for products and derives size-specific URLs from them. A Scene7Image is
 * made in one of two ways. It can come from a product number plus content-type and sequence codes,
 * which are joined with underscores and placed after the fixed base, single-image path and image
 * space. It can also come from a ready image name or a full URL. The size methods then append a
 * query string to url. Size presets live in mutable companion fields that updateImageParams can
 * lower on low-memory devices, so it must run before Size is first used for Size to see the lower
 * values.
 */
package app.mad.libs.mageclient.util.scene7

import android.app.ActivityManager
import android.content.Context
import app.mad.libs.domain.entities.division.Division

/*
An image whose URLs point at the Amplience media CDN
 */

class Scene7Image : Scene7Media {

    /**
     * Set once by each constructor; the size methods append query strings to it without changing
     * it.
     */
    override var url = ""

    /**
     * Returns the image from the default implementation
     */
    override val image
        get() = super<Scene7Media>.image

    constructor(productNumber: String, contentType: ContentType, sequenceNumber: SequenceNumber, longsku: Boolean = false, division: Division? = null) {
        var productNumberForRequest = productNumber
        // SKUs with no underscore lose their last three characters and gain a division prefix. For
        // example, 123456789012 with Home becomes 02_123456789, and the image name becomes
        // 02_123456789_SI_00 for a single hero image.
        if (longsku && !productNumber.contains("_")) {
            productNumberForRequest = productNumber.substring(0, productNumber.length - 3)
            productNumberForRequest = prefixCodeForDivision(division) + "_" + productNumberForRequest
        }
        url = buildUrl(productNumberForRequest, contentType.code, sequenceNumber.code)
    }

    /**
     * With isFullUrl the string is used unchanged, as for src values from a JSON image set;
     * otherwise it is placed under the single-image path as an image name.
     */
    constructor(baseImage: String, isFullUrl : Boolean = false) {
        url = if(isFullUrl) baseImage else generateUrl(baseImage)
    }

    private fun generateUrl(baseImage: String) = String.format("%s%s%s%s",
            SCENE_7_BASE_URL, SCENE_7_IMAGE_SINGLE, SCENE_7_IMAGE_SPACE, baseImage)

    private fun buildUrl(productNumber: String, contentTypeCode: String, sequenceNumberCode: String) =
            generateUrl(String.format("%s_%s_%s", productNumber, contentTypeCode, sequenceNumberCode))

    /**
     * Each of these presets passes width 0, so only the format parameter is added and the height
     * never reaches the URL, giving url followed by ?fmt=auto.
     */
    override fun urlForSmallImage() = urlforImageOfSize(width = 0, height = Scene7Image.SMALL_HEIGHT)

    override fun urlForThumbnail() = urlforImageOfSize(width = 0, height = Scene7Image.THUMBNAIL_HEIGHT)

    override fun urlForLargeImage() = urlforImageOfSize(width = 0, height = Scene7Image.LARGE_HEIGHT)

    override fun urlForMaxImage() = urlforImageOfSize(width = 0, height = Scene7Image.MAX_HEIGHT)

    fun urlForSize(size: Size): String = when (size) {
        Size.MAXIMAGE -> urlForMaxImage()
        Size.LARGEIMAGE -> urlForLargeImage()
        Size.SMALLIMAGE -> urlForSmallImage()
        Size.THUMBNAIL -> urlForThumbnail()
    }

    /**
     * Only the second value of options is read, as the height, with width 0; null options give the
     * large-image URL.
     */
    override fun getImage(options: Pair<Int, Int>?): String {
        if (options != null) return urlforImageOfSize(0, height = options.second) ?: urlForLargeImage()
        return urlForLargeImage()
    }

    override fun urlforImageOfSize(width: Int, height: Int): String {
        var urlParams: String? = null

        // Width 0 selects the format-only query. Any other width adds the preset, format, quality,
        // width and height, so 800 by 1200 gives ?$preset$&fmt=auto&qlt=85&w=800&h=1200.
        if (width == 0) {
            urlParams = String.format("%s=%s",
                    FORMAT_SUFFIX, Scene7Image.FORMAT)
        } else {
            urlParams = String.format("$%s$&%s=%s&%s=%s&%s=%s&%s=%s", PRESET_SUFFIX,
                    FORMAT_SUFFIX,
                    Scene7Image.FORMAT,
                    QUALITY_SUFFIX,
                    Scene7Image.QUALITY,
                    WIDTH_SUFFIX,
                    width,
                    HEIGHT_SUFFIX,
                    height)
        }

        return url + String.format("?%s", urlParams)
    }

    enum class ContentType(val code: String) {
        GROUP_SET("GS"),
        SINGLE_IMAGE("SI"),
        SPIN_SET("SS"),
        SWATCH("SW")
    }

    enum class SequenceNumber(val code: String) {
        HERO("00"),
        ROLLOVER("11"),
        MARKETING("99")
    }

    /**
     * The entries copy the companion sizes when Size is first loaded, so an updateImageParams call
     * after that does not change them.
     */
    enum class Size(val width: Int, val height: Int) {
        SMALLIMAGE(SMALL_WIDTH, SMALL_HEIGHT),
        THUMBNAIL(THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT),
        LARGEIMAGE(LARGE_WIDTH, LARGE_HEIGHT),
        MAXIMAGE(MAX_WIDTH, MAX_HEIGHT);

        fun getSize(): Pair<Int, Int> {
            return Pair(width, height)
        }
    }

    companion object {

        val SCENE_7_IMAGE_SINGLE = "i/"   //Single image
        val SCENE_7_IMAGE_SET = "s/"      // Image group
        val SCENE_7_IMAGE_SPACE = "mrpricegroup/"
        val PRESET_SUFFIX = "preset"
        val FORMAT_SUFFIX = "fmt"
        val QUALITY_SUFFIX = "qlt"
        val SCENE_7_BASE_URL = "https://cdn.media.amplience.net/"

        /**
         * These are var so updateImageParams can shrink them; the URL methods read FORMAT, QUALITY
         * and the heights on every call.
         */
        private var FORMAT = "auto"
        private var QUALITY = 85
        private var MAX_WIDTH = 1280
        private var MAX_HEIGHT = 1920
        private var LARGE_WIDTH = 800
        private var LARGE_HEIGHT = 1200
        private var SMALL_WIDTH = 0
        private var SMALL_HEIGHT = 400
        private val THUMBNAIL_WIDTH = 133
        private val THUMBNAIL_HEIGHT = 200

        val WIDTH_SUFFIX = "w"
        val HEIGHT_SUFFIX = "h"

        fun updateImageParams(context: Context) {

            // For low end devices with less than 512mb of total memory, set lower quality images
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // totalMem is in bytes, and dividing by 1048576 gives whole mebibytes. A 480 MiB
            // device falls below 512, which halves the max and large presets and sets small to 133
            // by 200; nothing here restores the larger values.
            val megs = memInfo.totalMem / 1048576L
            if (megs < 512) {
                MAX_WIDTH = 640
                MAX_HEIGHT = 960
                LARGE_WIDTH = 400
                LARGE_HEIGHT = 600
                SMALL_WIDTH = 133
                SMALL_HEIGHT = 200
            }
        }

        fun defaultImageForSku(sku: String) = Scene7Image(sku, ContentType.SINGLE_IMAGE, SequenceNumber.HERO)

        /**
         * A SKU of twelve or more characters with no underscore takes the long-SKU path with its
         * division prefix; anything else is used as given.
         */
        fun defaultImageForSku(sku: String, division: Division): Scene7Image =
            if (sku.length >= 12 && !sku.contains("_")) {
                Scene7Image(sku, Scene7Image.ContentType.SINGLE_IMAGE, Scene7Image.SequenceNumber.HERO, true, division)
            } else {
                Scene7Image(sku, ContentType.SINGLE_IMAGE, Scene7Image.SequenceNumber.HERO)
            }

        fun imageForSwatches(urlOrSku: String) = Scene7Image(urlOrSku, ContentType.SWATCH, Scene7Image.SequenceNumber.MARKETING)


        /**
         * Shared with sanitiseSku in the service, so both build the same prefix for a division.
         */
        fun prefixCodeForDivision(division: Division?) = when (division) {
            is Division.Apparel -> "01"
            is Division.Home -> "02"
            is Division.Sport -> "07"
            else -> "01" // Default to Apparel image set
        }
    }

}
