// Stand-in for Fotoapparat's photo result (not served by any registry here), written from its caller
// (AppCameraViewController). There is no camera, so no photo is ever taken: the bitmap result is null.
package io.fotoapparat.result

import io.fotoapparat.parameter.Resolution

class PhotoResult internal constructor() {
    fun toBitmap(sizeTransformer: (Resolution) -> Resolution): PendingResult<BitmapPhoto> = PendingResult(null)
}

class PendingResult<T> internal constructor(private val result: T?) {
    fun whenAvailable(callback: (T?) -> Unit) = callback(result)
}

class BitmapPhoto(val bitmap: android.graphics.Bitmap, val rotationDegrees: Int)
