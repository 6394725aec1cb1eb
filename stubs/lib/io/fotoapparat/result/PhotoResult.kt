// Stand-in for Fotoapparat's photo result (not served by any registry here), written from its caller
// (AppCameraViewController). There is no camera: the photo is the frame a test handed the camera last
// (NV21 turned into a bitmap, with the frame's rotation); with none, the bitmap result is null.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame

class PhotoResult internal constructor(private val frame: Frame?) {
    fun toBitmap(sizeTransformer: (Resolution) -> Resolution): PendingResult<BitmapPhoto> = PendingResult(frame?.let {
        sizeTransformer(it.size)
        val (w, h) = it.size
        fun at(i: Int) = it.image[i].toInt() and 0xff
        val pixels = IntArray(w * h) { i ->
            val uv = w * h + (i / w / 2) * w + (i % w / 2) * 2
            val (y, v, u) = Triple(at(i), at(uv) - 128, at(uv + 1) - 128)
            Color.rgb((y + 1.402 * v).toInt().coerceIn(0, 255), (y - 0.344 * u - 0.714 * v).toInt().coerceIn(0, 255), (y + 1.772 * u).toInt().coerceIn(0, 255))
        }
        BitmapPhoto(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), it.rotation)
    })
}

class PendingResult<T> internal constructor(private val result: T?) {
    /**
     * The callback runs at once on the calling thread, whereas the library calls back later on the
     * main thread.
     */
    fun whenAvailable(callback: (T?) -> Unit) = callback(result)
}

class BitmapPhoto(val bitmap: android.graphics.Bitmap, val rotationDegrees: Int)
