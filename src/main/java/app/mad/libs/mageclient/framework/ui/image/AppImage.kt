package app.mad.libs.mageclient.framework.ui.image

/**
 * Simple util classes to allow loading images from different sources, different types of images and different image
 * formats.
 */
interface AppImage<out T> {

    /**
     * Passed straight to Glide when the AppImage is neither a UriImage nor a DrawableRefImage.
     */
    val image: T
}
