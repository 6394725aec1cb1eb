/*
 * Turns one XML "item" element from a pull parser into a video value and builds URLs for it.
 * parseVideo walks the parser's events up to the closing item tag, keeps the attributes of "v" and
 * "i" tags, and wraps the image name in a Scene7Image. Every image URL request on the result goes
 * to that preview image, while image and getVideoUrl build the content URL from the stored path.
 * The companion also reports the active network's transport, and autoplayVideo uses that report to
 * allow playback only on Wi-Fi.
 */
package app.mad.libs.mageclient.util.scene7

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import org.xmlpull.v1.XmlPullParser

/**
 * previewImage is the only source of image URLs, so the video itself adds just its content path
 * and size fields.
 */
@SuppressLint("MissingPermission")
data class Scene7Video(private val videoPath: String?,
                       private val videoId: String?,
                       private val videoHeight: Int?,
                       private val videoWidth: Int?,
                       private val videoLength: Double?,
                       private val previewImage: Scene7Image
) : Scene7Media {
    override val url = previewImage.url

    companion object {
        @JvmStatic
        fun parseVideo(parser: XmlPullParser): Scene7Video {
            var videoPath: String? = null
            var videoWidth: Int? = null
            var videoHeight: Int? = null
            var videoId: String? = null
            var imageUrl: String? = null

            var eventType = parser.eventType
            var tagName = parser.name

            // Reads until the closing "item" tag
            while (eventType != XmlPullParser.END_TAG || tagName != "item") {
                if (eventType == XmlPullParser.START_TAG) {
                    // Each "v" tag overwrites all four fields, so the last one in the item wins. A
                    // non-numeric "dx" or "dy", such as "auto", becomes null through toIntOrNull.
                    if (tagName.equals("v", ignoreCase = true)) {
                        videoPath = parser.getAttributeValue(parser.namespace, "path")
                        videoWidth = parser.getAttributeValue(parser.namespace, "dx")?.toIntOrNull()
                        videoHeight = parser.getAttributeValue(parser.namespace, "dy")?.toIntOrNull()
                        videoId = parser.getAttributeValue(parser.namespace, "id")
                    } else if (tagName.equals("i", ignoreCase = true)) {
                        imageUrl = parser.getAttributeValue(parser.namespace, "n")
                    }
                }
                eventType = parser.next()
                tagName = parser.name
            }
            // If there was no "i" tag, the image name is empty rather than null.
            imageUrl = imageUrl?.replace(Scene7Image.SCENE_7_IMAGE_SPACE, "") ?: ""

            return Scene7Video(videoPath, videoId, videoHeight, videoWidth, null, Scene7Image(imageUrl))
        }

        @JvmStatic
        fun autoplayVideo(context: Context) = getNetworkBand(context) == "WIFI"

        fun getNetworkBand(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            cm.activeNetworkInfo
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)

            // Wi-Fi is tested before cellular, so a network that reports both transports counts as
            // "WIFI". Any cellular link reports "4G", whatever its generation.
            return if (caps == null) {
                "No Network"
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                "WIFI"
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                "4G"
            } else {
                "Unknown Network"
            }
        }


        private fun getNetworkName(context: Context): String {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return manager.networkOperatorName
        }

        @JvmStatic
        fun supportsVideo(): Boolean {
            return true
        }
    }

    /**
     * A (width, height) pair such as (300, 200) asks the preview image for that size. A null pair
     * falls back to the large image.
     */
    override fun getImage(options: Pair<Int, Int>?): String {
        return options?.let {
            urlforImageOfSize(options.first, options.second)
        } ?: urlForLargeImage()
    }

    override val image: String
        get() = getVideoUrl()

    override fun urlForSmallImage() = previewImage.urlForSmallImage()

    override fun urlForThumbnail() = previewImage.urlForThumbnail()

    override fun urlForLargeImage() =previewImage.urlForLargeImage()

    override fun urlForMaxImage() = previewImage.urlForMaxImage()

    override fun urlforImageOfSize(width: Int, height: Int) = previewImage.urlforImageOfSize(width, height)

    fun getVideoUrl() = "http://media.example/is/content/$videoPath"
}
