/*
 * Defines a corner marker that extends RectangleObject with one of four corner types; the
 * companion swap rebuilds a pair of corners with exchanged coordinates.
 */
package app.mad.libs.cropimageview.models.rectangle

import android.graphics.Bitmap

class Corner(
    val cornerType: CornerType,
    bitmap: Bitmap,
    x: Int,
    y: Int,
    isSelected: Boolean = false
) : RectangleObject(bitmap, x, y, isSelected) {

    /**
     * Corners report a touch range of 2, smaller than the 5 that handles report.
     */
    override val touchRange: Int get() {
        return 2
    }

    sealed class CornerType {
        object BottomLeft : CornerType()
        object BottomRight : CornerType()
        object TopLeft : CornerType()
        object TopRight : CornerType()
    }

    companion object {
        // Exchanges position and selection state; each corner keeps its own type and bitmap.
        fun swap(left: Corner, right: Corner): Pair<Corner, Corner> {
            // Both results are new instances, so the corners passed in stay unchanged.
            return Corner(left.cornerType, left.bitmap, right.x, right.y, right.isSelected) to
                    Corner(right.cornerType, right.bitmap, left.x, left.y, left.isSelected)
        }
    }
}
