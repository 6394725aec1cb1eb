/*
 * Represents a crop outcome: Crop supplies the bitmap, Cancel leaves croppedBitmap null.
 */
package app.mad.libs.cropimageview.models

import android.graphics.Bitmap

sealed class ImageCropUpdate(val croppedBitmap: Bitmap? = null) {
    class Crop(croppedBitmap: Bitmap) : ImageCropUpdate(croppedBitmap)
    class Cancel : ImageCropUpdate()
}
