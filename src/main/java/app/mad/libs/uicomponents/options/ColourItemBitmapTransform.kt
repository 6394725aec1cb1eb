/*
 * A Glide transformation that crops a bitmap to a centred square and paints it as an anti-aliased
 * circle in the middle of the output canvas. When BitmapUtil judges the source bright, it also
 * draws a ring in strokeColorInt. The output bitmap comes from Glide's bitmap pool and is
 * allocated only when the pool gives nothing back. It is returned wrapped in a BitmapResource
 * bound to that pool. The disk cache key joins the class name, margin width and stroke colour, so
 * changing either value caches the result separately.
 */
package app.mad.libs.uicomponents.options

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import app.mad.libs.uicomponents.util.BitmapUtil
import app.mad.libs.uicomponents.util.dpToPx

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class ColourItemBitmapTransform(context: Context, marginWidthInDp: Float = 0.75f, strokeColorInt: Int = 0xd1d2d4) : Transformation<Bitmap> {

    private var mBitmapPool: BitmapPool
    val strokeColorInt: Int
    private var strokeMargin: Float
    val marginWidthInDp: Float

    enum class CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT, OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT, DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    init {
        mBitmapPool = Glide.get(context).bitmapPool
        this.marginWidthInDp = marginWidthInDp
        // If the dp conversion comes out as zero, for example with a marginWidthInDp of 0, it is
        // raised to 1 px so the ring still has some width.
        this.strokeMargin = dpToPx(context, this.marginWidthInDp)

        if(this.strokeMargin==0f)
            this.strokeMargin = 1f

        this.strokeColorInt = strokeColorInt
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}$marginWidthInDp$strokeColorInt".toByteArray())
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {

        val bitmap = resource.get()

        val canvasRadius: Float

        // allow to relocated cropped circle in middle of original bitmap
        val croppedOriginalBitmap: Bitmap
        // Example: for a 200x100 bitmap the crop starts at x = 100 - 50 = 50 and is 100x100. The
        // radius is 100, which is half of the longer original side, not half of the cropped side.
        if (bitmap.width > bitmap.height) {
            canvasRadius = bitmap.width.toFloat() / 2
            croppedOriginalBitmap = Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height)
        } else if (bitmap.height > bitmap.width) {
            canvasRadius = bitmap.height.toFloat() / 2
            croppedOriginalBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
        } else {
            canvasRadius = bitmap.width.toFloat() / 2
            croppedOriginalBitmap = Bitmap.createBitmap(bitmap)
        }

        // tell the pool that the target size is smaller
        var result = mBitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888) ?: throw Exception("Null bitmap returned")
        }

        val canvas = Canvas(result)

        // The brightness is measured on the uncropped source bitmap.
        var isLight = BitmapUtil.isBright(bitmap)

        // create paint for the content
        val p = Paint()
        p.isAntiAlias = true
        // CLAMP repeats the cropped square's edge pixels wherever the circle reaches past the
        // square.
        p.shader = BitmapShader(croppedOriginalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // generate rounded bitmap

        if (isLight) {
            // paint bitmap only - no need to paint stroke
            drawCircle(canvas, p, outWidth.toFloat(), outHeight.toFloat(), canvasRadius)
        } else {
            // paint bitmap only - no need to paint margin if it is dark
            drawCircle(canvas, p, outWidth.toFloat(), outHeight.toFloat(), canvasRadius)
        }

        // paint the margin
        if (isLight) {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            // strokeColorInt is taken as 24-bit RGB, and adding 0xFF000000 makes it fully opaque.
            // For example, the default 0xd1d2d4 becomes 0xFFD1D2D4.
            paint.color = (0xFF000000 + strokeColorInt).toInt()
            paint.flags = Paint.ANTI_ALIAS_FLAG
            paint.strokeWidth = strokeMargin
            // The ring's radius is reduced by strokeMargin. A stroke is centred on its path, so
            // half of its width lies on each side of that radius.
            drawCircle(canvas, paint, outWidth.toFloat(), outHeight.toFloat(), canvasRadius, strokeMargin)
        }

        return BitmapResource.obtain(result, mBitmapPool)!!
    }

    private fun drawCircle(canvas: Canvas, paint: Paint, width: Float, height: Float, desiredRadius: Float, margin: Float = 0f) {
        // The centre is always the middle of the output size, whatever size the source bitmap has.
        canvas.drawCircle(width / 2f, height / 2f, desiredRadius - margin, paint)
    }
}
