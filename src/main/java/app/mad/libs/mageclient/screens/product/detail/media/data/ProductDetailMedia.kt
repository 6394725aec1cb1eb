/*
 * Product detail media is either an image or a Scene7 video, and the video is wrapped in an
 * ExoPlayerVideo once, when the item is built.
 */
package app.mad.libs.mageclient.screens.product.detail.media.data

import app.mad.libs.mageclient.framework.ui.image.AppImage
import app.mad.libs.mageclient.util.scene7.Scene7Media

sealed class ProductDetailMedia {
    data class ProductDetailImage(val appImage: AppImage<String>) : ProductDetailMedia()
    class ProductDetailVideo(video: Scene7Media) : ProductDetailMedia() {
        val video = ExoPlayerVideo(video)
    }
}
