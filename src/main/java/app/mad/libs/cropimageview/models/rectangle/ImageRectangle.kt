package app.mad.libs.cropimageview.models.rectangle

/**
 * An axis-aligned area in pixels: the image's place in the overlay, or the part of the bitmap to
 * crop.
 */
data class ImageRectangle(val x: Int, val y: Int, val width: Int, val height: Int)
