/*
 * A single bitmap piece of the crop frame: its top-left corner lives in a Point that the update
 * methods move and clamp inside a span, isLocationWithin hit-tests touches around the bitmap, and
 * draw paints the bitmap at that corner.
 */
package app.mad.libs.cropimageview.models.rectangle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

open class RectangleObject(
   val bitmap: Bitmap,
   x: Int, y: Int, var isSelected: Boolean = false
) {
    private val point = Point(x, y)
    val width: Int = bitmap.width
    val height: Int = bitmap.height
    open val touchRange: Int = 1
    val x: Int
        get() = point.x
    val y: Int
        get() = point.y

    /**
     * The result is clamped to limit..limit+maximum-width, and delta first adds the current x;
     * e.g. limit 10, maximum 100, width 20 keeps x in 10..90. The lower clamp runs last, so limit
     * wins when maximum is smaller than width.
     */
    fun updateX(x: Int, limit: Int, maximum: Int, delta: Boolean = false) {
        var updatedX = x
        if (delta) {
            updatedX += this.x
        }
        if (updatedX > limit + maximum - width) {
            updatedX = limit + maximum - width
        }
        if (updatedX < limit) {
            updatedX = limit
        }
        point.x = updatedX
    }

    fun updateY(y: Int, limit: Int, maximum: Int, delta: Boolean = false) {
        var updatedY = y
        if (delta) {
            updatedY += this.y
        }
        if (updatedY > limit + maximum - height) {
            updatedY = limit + maximum - height
        }
        if (updatedY < limit) {
            updatedY = limit
        }
        point.y = updatedY
    }

    fun isLocationWithin(x: Int, y: Int): Boolean {
        if (x >= this.x - width * (touchRange - 1) && x <= this.x + width * touchRange
            && (y >= this.y - (height - (touchRange - 1)) && y <= this.y + height * touchRange)) {
            return true
        }
        return false
    }

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawBitmap(bitmap, x.toFloat(), y.toFloat(), paint)
    }
}
