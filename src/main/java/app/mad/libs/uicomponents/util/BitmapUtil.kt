package app.mad.libs.uicomponents.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

object BitmapUtil {
    /**
     * Calculate color luminance the Fast Way.
     */
    fun calculateLuminanceEstimate(bitmap: Bitmap): Int {
        // Mean of the red, green and blue channels over every pixel, in the range 0..255. For
        // example, a 2x2 all-white bitmap gives 4*255*3 / 12 = 255.
        val size = bitmap.width * bitmap.height
        val pixels = IntArray(size)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var redBucket = 0L
        var greenBucket = 0L
        var blueBucket = 0L
        (0 until size).forEach {
            val c = pixels[it]
            redBucket += Color.red(c)
            greenBucket += Color.green(c)
            blueBucket += Color.blue(c)
        }
        return ((redBucket + blueBucket + greenBucket) / (size * 3L)).toInt()
    }

    /**
     * Check if the image is bright or dark based on the mean luminance of the image.
     *
     * @return true for bright images, false for dark images
     */
    fun isBright(bitmap: Bitmap) = calculateLuminanceEstimate(bitmap) > 128

    /**
     * Glide transformation that crops the source to a centred square and paints it, scaled to fit,
     * as a circle on an outWidth x outHeight bitmap.
     */
    class CircleBitmapTransform(context: Context) : Transformation<Bitmap> {

        private val mBitmapPool: BitmapPool = Glide.get(context).bitmapPool

        override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
            val source = resource.get()

            val squaredBitmap: Bitmap
            val radius: Float //zamierzony promień okręgu
            if (source.width > source.height) {
                //bitmap jest poziomy, weź z niej "kwadrat" o szerokości równej wysokości (żeby był całkowicie wypełniony)
                radius = source.height.toFloat() / 2
                // A wide source is cropped to a height-sized square. For example, 300x200 starts
                // at x = 150 - 100 = 50 and yields a 200x200 square.
                squaredBitmap = Bitmap.createBitmap(source, (source.width / 2) - (source.height / 2), 0,
                        source.height, source.height)
            } else if (source.height > source.width) {
                //bitmap jest pionowa, weź z niej "kwadrat" o wysokości równej szerokości (żeby był całkowicie wypełniony)
                radius = source.width.toFloat() / 2
                // A tall source is cropped the same way along y. For example, 200x300 starts at y
                // = 50.
                squaredBitmap = Bitmap.createBitmap(source, 0, (source.height / 2) - (source.width / 2),
                        source.width, source.width)
            } else {
                //bitmap jest kwadratowa
                radius = source.width.toFloat() / 2
                squaredBitmap = Bitmap.createBitmap(source)
            }

            // Reuses a pooled bitmap of the output size when one is available, instead of
            // allocating a new one.
            var newBitmap: Bitmap? = mBitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

            if (newBitmap == null) {
                newBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                        ?: throw Exception("Null bitmap created")
            }

            val canvas = Canvas(newBitmap!!)
            val paint = Paint()
            paint.isAntiAlias = true
            // With CLAMP, any area beyond the square's edges repeats the edge pixels rather than
            // leaving gaps.
            // The square is scaled to the output's shorter side and centred on the output, so the
            // circle fills it whatever size Glide asks for. For example, a 200x200 square on a
            // 100x100 output is halved and drawn with a radius of 50.
            val scale = minOf(outWidth, outHeight) / (radius * 2)
            paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(Matrix().apply {
                    setScale(scale, scale)
                    postTranslate((outWidth - radius * 2 * scale) / 2, (outHeight - radius * 2 * scale) / 2)
                })
            }
            drawCircle(canvas, paint, outWidth.toFloat(), outHeight.toFloat(), radius * scale)

            // The returned resource is tied to the pool, so Glide can return the bitmap to it when
            // the resource is released.
            return BitmapResource.obtain(newBitmap, mBitmapPool)!!
        }

        private fun drawCircle(canvas: Canvas, paint: Paint, width: Float, height: Float, desiredRadius: Float) {
            canvas.drawCircle(width / 2f, height / 2f, desiredRadius, paint)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(javaClass.name.toByteArray())
        }
    }
}
