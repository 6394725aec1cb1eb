/*
 * Defines an edge handle that extends RectangleObject with one of four side types; swap works like
 * the corner version, building new handles.
 */
package app.mad.libs.cropimageview.models.rectangle

import android.graphics.Bitmap

class Handle(
    val handleType: HandleType,
    bitmap: Bitmap,
    x: Int,
    y: Int,
    isSelected: Boolean = false
) : RectangleObject(bitmap, x, y, isSelected) {

    /**
     * Handles report a touch range of 5, wider than the 2 that corners use.
     */
    override val touchRange: Int get() {
        return 5
    }

    sealed class HandleType {
        object Top : HandleType()
        object Bottom : HandleType()
        object Left : HandleType()
        object Right : HandleType()
    }

    companion object {
        // Exchanges position and selection state; each handle keeps its own type and bitmap.
        fun swap(left: Handle, right: Handle): Pair<Handle, Handle> {
            // Returns fresh handles; the arguments themselves are not modified.
            return Handle(left.handleType, left.bitmap, right.x, right.y, right.isSelected) to
                    Handle(right.handleType, right.bitmap, left.x, left.y, left.isSelected)
        }
    }
}
