/*
 * Parses an XML "set" element that describes a video set into a value that can give an HLS
 * playlist URL, a plain video, or preview image URLs. parseVideoSet reads from the current event
 * to the closing set tag. It takes the set code from the first set tag, the video attributes from
 * the last "v" tag and the image name from the first "i" tag. Image URLs go to the preview
 * Scene7Image. scene7Video copies the shared fields into a Scene7Video for direct playback.
 */
package app.mad.libs.mageclient.util.scene7

import org.xmlpull.v1.XmlPullParser

data class Scene7VideoSet(private val videoSetCode: String?,
                          private val videoPath: String?,
                          private val videoId: String?,
                          private val videoHeight: Int?,
                          private val videoWidth: Int?,
                          private val videoLength: Double?,
                          private val previewImage: Scene7Image
) : Scene7Media {
    override val url = previewImage.url

    companion object {
        /**
         * playlistUrl puts this prefix and this query string around the set code to form the
         * playlist URL.
         */
        val HLS_VIDEO_BASE_PATH = "http://media.example/is/image/"
        val HLS_VIDEO_PATH_PARAMS = "?req=mbrSet,xml&fmt=m3u8"

        @JvmStatic
        fun parseVideoSet(parser: XmlPullParser): Scene7VideoSet {
            var videoPath: String? = null
            var videoWidth: Int? = null
            var videoHeight: Int? = null
            var videoId: String? = null
            var imageUrl: String? = null
            var videoSetCode: String? = null


            var eventType = parser.eventType
            var tagName = parser.name

            // Reads until the closing "set" tag
            while (eventType != XmlPullParser.END_TAG || tagName != "set") {
                if (eventType == XmlPullParser.START_TAG) {
                    // Only the first "set" start tag supplies the code, so a nested set cannot
                    // replace it. This name match is case-sensitive, unlike the matches for "v"
                    // and "i".
                    if (videoSetCode == null && tagName == "set") {
                        videoSetCode = parser.getAttributeValue(parser.namespace, "n")

                    } else if (tagName.equals("v", ignoreCase = true)) {
                        videoPath = parser.getAttributeValue(parser.namespace, "path")
                        videoWidth = parser.getAttributeValue(parser.namespace, "dx")?.toIntOrNull()
                        videoHeight = parser.getAttributeValue(parser.namespace, "dy")?.toIntOrNull()
                        videoId = parser.getAttributeValue(parser.namespace, "id")

                    } else if (imageUrl == null && tagName.equals("i", ignoreCase = true)) {
                        imageUrl = parser.getAttributeValue(parser.namespace, "n")
                    }
                }
                eventType = parser.next()
                tagName = parser.name
            }

            // If there was no "i" tag, the preview image gets an empty name instead of null.
            imageUrl = imageUrl?.replace(Scene7Image.SCENE_7_IMAGE_SPACE, "") ?: ""

            return Scene7VideoSet(
                    videoSetCode = videoSetCode,
                    videoPath = videoPath,
                    videoId = videoId,
                    videoHeight = videoHeight,
                    videoWidth = videoWidth,
                    videoLength = null,
                    previewImage = Scene7Image(imageUrl)
            )
        }

        @JvmStatic
        fun supportsVideoStreaming() = Scene7Video.supportsVideo()
    }

    /**
     * The set code is not carried over, so the resulting video has no playlist. Its image URLs
     * still come from the same preview image.
     */
    fun scene7Video() =  Scene7Video(
            videoPath = videoPath,
            videoWidth = videoWidth,
            videoLength = videoLength,
            videoHeight = videoHeight,
            videoId = videoId,
            previewImage = previewImage
    )

    /**
     * Returns null when the set tag had no "n" attribute. Otherwise a code c gives
     * HLS_VIDEO_BASE_PATH + c + "?req=mbrSet,xml&fmt=m3u8".
     */
    fun playlistUrl() = videoSetCode?.let { "$HLS_VIDEO_BASE_PATH$it${HLS_VIDEO_PATH_PARAMS}" }

    override fun getImage(options: Pair<Int, Int>?): String {
        return options?.let {
            urlforImageOfSize(options.first, options.second)
        } ?: urlForLargeImage()
    }

    override val image: String
        get() = url

    override fun urlForSmallImage() = previewImage.urlForSmallImage()

    override fun urlForThumbnail() = previewImage.urlForThumbnail()

    override fun urlForLargeImage() =previewImage.urlForLargeImage()

    override fun urlForMaxImage() = previewImage.urlForMaxImage()

    override fun urlforImageOfSize(width: Int, height: Int) = previewImage.urlforImageOfSize(width, height)
}
