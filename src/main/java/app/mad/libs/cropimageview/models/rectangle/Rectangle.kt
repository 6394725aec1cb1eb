/*
 * Models a resizable crop rectangle made of four corners and four edge handles that live in a
 * shared mutable list, and turns pointer touch, move and release calls into changes of their
 * positions. A touch first tries to grab one corner or handle, and otherwise grabs the whole body
 * if the point lies inside. Each move then either drags the grabbed piece and realigns its
 * neighbours, or shifts all corners by the pointer delta, bounded by the image rectangle. After
 * every applied move, crossed sides are swapped and the handles are placed again. The delegated
 * corner and handle properties read and write the list directly, so piece positions live only in
 * that list.
 */
package app.mad.libs.cropimageview.models.rectangle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import kotlin.reflect.KProperty

/**
 * Needs at least one corner of each CornerType and one handle of each HandleType in the list,
 * because every delegated property throws when its lookup finds none.
 */
class Rectangle(
    private val rectangleObjects: MutableList<RectangleObject>
) {
    /**
     * True only while a touch that missed every corner and handle landed inside the body; it
     * selects the whole-rectangle drag in onMoveEvent.
     */
    private var isRectangleSelected: Boolean = false
    /**
     * Last pointer position. onMoveEvent measures deltas from it and refreshes it after each
     * applied move, so deltas are incremental rather than measured from the original touch.
     */
    private var selectedPoint: Point? = null

    /**
     * Each of these eight properties is searched for in rectangleObjects on every read, so it
     * reflects the current list entry for its type.
     */
    private var topLeft: Corner by CornerDelegate(Corner.CornerType.TopLeft)
    private var topRight: Corner by CornerDelegate(Corner.CornerType.TopRight)
    private var bottomRight: Corner by CornerDelegate(Corner.CornerType.BottomRight)
    private var bottomLeft: Corner by CornerDelegate(Corner.CornerType.BottomLeft)
    private var left: Handle by HandleDelegate(Handle.HandleType.Left)
    private var top: Handle by HandleDelegate(Handle.HandleType.Top)
    private var right: Handle by HandleDelegate(Handle.HandleType.Right)
    private var bottom: Handle by HandleDelegate(Handle.HandleType.Bottom)

    val x: Int
        get() = topLeft.x

    val y: Int
        get() = topLeft.y

    /**
     * Spans to the far edge of the bottom-right corner: with topLeft.x 10, bottomRight.x 110 and a
     * corner 20 wide, width is 120.
     */
    val width: Int
        get() = internalWidth + bottomRight.width

    val height: Int
        get() = internalHeight + bottomRight.height

    /**
     * Distance between the two corners' origins only, without the bottom-right corner's own size.
     */
    private val internalWidth: Int
        get() = bottomRight.x - topLeft.x

    private val internalHeight: Int
        get() = bottomRight.y - topLeft.y

    /**
     * Recomputed on each read; onTouchEvent selects at most one object per touch, so the first
     * match is the grabbed piece.
     */
    private val selectedRectangleObject: RectangleObject?
        get() = rectangleObjects.find { it.isSelected }

    /**
     * The outline reaches the bottom-right corner's far edges, matching width and height; the
     * pieces are drawn on top afterwards.
     */
    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRect(
            topLeft.x.toFloat(),
            topLeft.y.toFloat(),
            bottomRight.x.toFloat() + bottomRight.width,
            bottomRight.y.toFloat() + bottomRight.height,
            paint
        )
        drawHandles(canvas)
    }

    /**
     * The point is recorded even when nothing is hit. The first object whose area contains the
     * point wins and ends the search, so the body is grabbed only when no corner or handle is.
     */
    fun onTouchEvent(eventX: Int, eventY: Int) {
        selectedPoint = Point(eventX, eventY)
        rectangleObjects.forEach { rectangleObject ->
            if (rectangleObject.isLocationWithin(eventX, eventY)) {
                rectangleObject.isSelected = true
                return
            }
        }
        if (isWithinRectangle(eventX, eventY)) {
            isRectangleSelected = true
        }
    }

    /**
     * Applies one drag step and returns true when a grabbed piece or the body was moved. The
     * image's x and y act as lower bounds and its width and height as extents, so with x 50 and
     * width 400 the right edge checked below is 450.
     */
    fun onMoveEvent(eventX: Int, eventY: Int, imageRectangle: ImageRectangle): Boolean {
        val minXBound = imageRectangle.x
        val maxXBound = imageRectangle.width
        val minYBound = imageRectangle.y
        val maxYBound = imageRectangle.height
        var imageMove = true
        var cornerMoved = false

        when {
            selectedRectangleObject != null -> {

                // The getter is re-read for each call and still finds the piece, because moving it
                // leaves isSelected unchanged.
                selectedRectangleObject!!.updateX(eventX, minXBound, maxXBound)
                selectedRectangleObject!!.updateY(eventY, minYBound, maxYBound)

                if (selectedRectangleObject is Corner) {
                    val corner = selectedRectangleObject as Corner

                    // Keep the two adjacent corners aligned with the dragged one
                    if (corner.cornerType == Corner.CornerType.TopLeft || corner.cornerType == Corner.CornerType.BottomRight) {
                        // Dragging TopLeft or BottomRight keeps that diagonal as the one defining
                        // the box, so the other two corners are rebuilt from it.
                        bottomLeft.updateX(topLeft.x, minXBound, maxXBound)
                        bottomLeft.updateY(bottomRight.y, minYBound, maxYBound)
                        topRight.updateX(bottomRight.x, minXBound, maxXBound)
                        topRight.updateY(topLeft.y, minYBound, maxYBound)
                    } else {
                        // TopRight or BottomLeft was dragged, so that diagonal now defines the box
                        // and TopLeft and BottomRight follow it.
                        bottomRight.updateX(topRight.x, minXBound, maxXBound)
                        bottomRight.updateY(bottomLeft.y, minYBound, maxYBound)
                        topLeft.updateX(bottomLeft.x, minXBound, maxXBound)
                        topLeft.updateY(topRight.y, minYBound, maxYBound)
                    }
                    cornerMoved = true
                }

                // A dragged handle carries the two corners on its side to its own coordinate on
                // its axis; for example, Left sets both left corners' x.
                if (selectedRectangleObject is Handle) {
                    val selectedHandle = selectedRectangleObject as Handle
                    val handleType = selectedHandle.handleType

                    when (handleType) {
                        Handle.HandleType.Left -> {
                            topLeft.updateX(selectedHandle.x, minXBound, maxXBound)
                            bottomLeft.updateX(selectedHandle.x, minXBound, maxXBound)
                        }

                        Handle.HandleType.Top -> {
                            topLeft.updateY(selectedHandle.y, minYBound, maxYBound)
                            topRight.updateY(selectedHandle.y, minYBound, maxYBound)
                        }

                        Handle.HandleType.Right -> {
                            topRight.updateX(selectedHandle.x, minXBound, maxXBound)
                            bottomRight.updateX(selectedHandle.x, minXBound, maxXBound)
                        }

                        Handle.HandleType.Bottom -> {
                            bottomLeft.updateY(selectedHandle.y, minYBound, maxYBound)
                            bottomRight.updateY(selectedHandle.y, minYBound, maxYBound)
                        }
                    }
                } else {
                    // Reached for corners and for any other object type; only a corner counts as a
                    // change, so any other grabbed object makes the method return false.
                    imageMove = cornerMoved
                }
            }

            isRectangleSelected -> {
                if (selectedPoint != null) {
                    // Offset since the last applied move, not since the touch, because
                    // selectedPoint is refreshed below.
                    val xDelta = eventX - selectedPoint!!.x
                    val yDelta = eventY - selectedPoint!!.y
                    // Snapshot taken before any corner moves, because these getters read topLeft
                    // and bottomRight, which the update calls below change one after another.
                    val internalWidth = internalWidth
                    val internalHeight = internalHeight

                    // Each flag predicts whether the shifted box would cross one image edge; the
                    // right and bottom checks subtract the corner size so that the corner's far
                    // edge is what meets the boundary.
                    val willRightBoundaryBeHit =
                        topRight.x + xDelta >= (minXBound + maxXBound) - topRight.width
                    val willLeftBoundaryBeHit = topLeft.x + xDelta <= minXBound
                    val willBottomBoundaryBeHit =
                        bottomLeft.y + yDelta >= (minYBound + maxYBound) - bottomLeft.height
                    val willTopBoundaryBeHit = topLeft.y + yDelta <= minYBound


                    // Left corners follow the delta unless the right edge would be crossed; in
                    // that case they are placed so the box ends at the right edge.
                    updateLeftCorners(
                        willRightBoundaryBeHit,
                        xDelta,
                        minXBound,
                        maxXBound,
                        internalWidth
                    )

                    updateRightCorners(
                        willLeftBoundaryBeHit,
                        xDelta,
                        minXBound,
                        maxXBound,
                        internalWidth
                    )

                    updateTopCorners(
                        willBottomBoundaryBeHit,
                        yDelta,
                        minYBound,
                        maxYBound,
                        internalHeight
                    )

                    updateBottomCorners(
                        willTopBoundaryBeHit,
                        yDelta,
                        minYBound,
                        maxYBound,
                        internalHeight
                    )
                } else {
                    // A body grab without a recorded point gives no delta, so nothing moves.
                    imageMove = false
                }
            }

            else -> imageMove = false
        }

        // Only after an applied move: advance the reference point, fix crossed sides so each
        // property again names the corner at its position, then place the handles from the
        // corrected corners.
        if (imageMove) {
            selectedPoint = Point(eventX, eventY)

            if (topLeft.x > topRight.x) {
                swapHorizontalSides()
            }

            if (topLeft.y > bottomLeft.y) {
                swapVerticalSides()
            }

            updateHandles(imageRectangle)
        }

        return imageMove
    }

    /**
     * Ends any drag; onMoveEvent returns false from now on until a new touch grabs something.
     */
    fun onReleaseEvent() {
        isRectangleSelected = false
        rectangleObjects.forEach { it.isSelected = false }
        selectedPoint = null
    }

    /**
     * Centers the top and bottom handles horizontally and the left and right handles vertically:
     * with topLeft.x 100 and topRight.x and bottomRight.x both 300, internalWidth is 200 and the
     * top handle's x is 300 - 100 = 200.
     */
    private fun updateHandles(imageRectangle: ImageRectangle) {
        top.updateX(topRight.x - internalWidth / 2, imageRectangle.x, imageRectangle.width)
        top.updateY(topLeft.y, imageRectangle.y, imageRectangle.height)

        bottom.updateX(bottomRight.x - internalWidth / 2, imageRectangle.x, imageRectangle.width)
        // Aligns the bottom handle's lower edge with the bottom-left corner's lower edge; the
        // right handle below does the same on the right side.
        bottom.updateY(
            bottomLeft.y + bottomLeft.height - bottom.height,
            imageRectangle.y,
            imageRectangle.height
        )

        left.updateX(topLeft.x, imageRectangle.x, imageRectangle.width)
        left.updateY(bottomLeft.y - internalHeight / 2, imageRectangle.y, imageRectangle.height)

        right.updateX(
            topRight.x + topRight.width - right.width, imageRectangle.x, imageRectangle.width
        )
        right.updateY(bottomRight.y - internalHeight / 2, imageRectangle.y, imageRectangle.height)
    }

    /**
     * The width-named parameters are x bounds here: minWidth is the image x and maxWidth its
     * width.
     */
    private fun updateLeftCorners(
        willRightBoundaryBeHit: Boolean,
        xDelta: Int,
        minWidth: Int,
        maxWidth: Int,
        currentWidth: Int
    ) {
        if (willRightBoundaryBeHit.not()) {
            topLeft.updateX(xDelta, minWidth, maxWidth, true)
            bottomLeft.updateX(xDelta, minWidth, maxWidth, true)
        } else {
            // Pins the corner so the box's far edge lands on the image's right edge: with minWidth
            // 0, maxWidth 400, currentWidth 100 and corners 20 wide, x becomes 400 - 120 = 280.
            topLeft.updateX(
                (minWidth + maxWidth) - (currentWidth + topLeft.width),
                minWidth,
                maxWidth
            )
            bottomLeft.updateX(
                (minWidth + maxWidth) - (currentWidth + bottomLeft.width),
                minWidth,
                maxWidth
            )
        }
    }

    /**
     * Vertical counterpart of updateLeftCorners: the top corners follow the delta, or are pinned
     * so the box's lower edge meets the image's bottom edge.
     */
    private fun updateTopCorners(
        willBottomBoundaryBeHit: Boolean,
        yDelta: Int,
        minHeight: Int,
        maxHeight: Int,
        currentHeight: Int
    ) {
        if (willBottomBoundaryBeHit.not()) {
            topLeft.updateY(yDelta, minHeight, maxHeight, true)
            topRight.updateY(yDelta, minHeight, maxHeight, true)
        } else {
            topLeft.updateY(
                (minHeight + maxHeight) - (currentHeight + topLeft.height),
                minHeight,
                maxHeight
            )
            topRight.updateY(
                (minHeight + maxHeight) - ((currentHeight) + topRight.height),
                minHeight,
                maxHeight
            )
        }
    }

    /**
     * When the left edge would be crossed, the right corners go to minWidth plus currentWidth, for
     * example 50 + 100 = 150, where they would sit with the left corners at minWidth.
     */
    private fun updateRightCorners(
        willLeftBoundaryBeHit: Boolean,
        xDelta: Int,
        minWidth: Int,
        maxWidth: Int,
        currentWidth: Int
    ) {
        if (willLeftBoundaryBeHit.not()) {
            topRight.updateX(xDelta, minWidth, maxWidth, true)
            bottomRight.updateX(xDelta, minWidth, maxWidth, true)
        } else {
            topRight.updateX(currentWidth + minWidth, minWidth, maxWidth)
            bottomRight.updateX(currentWidth + minWidth, minWidth, maxWidth)
        }
    }

    /**
     * Vertical counterpart of updateRightCorners for the bottom corners, pinned at minHeight plus
     * currentHeight when the top edge would be crossed.
     */
    private fun updateBottomCorners(
        willTopBoundaryBeHit: Boolean,
        yDelta: Int,
        minHeight: Int,
        maxHeight: Int,
        currentHeight: Int
    ) {
        if (willTopBoundaryBeHit.not()) {
            bottomRight.updateY(yDelta, minHeight, maxHeight, true)
            bottomLeft.updateY(yDelta, minHeight, maxHeight, true)
        } else {
            bottomRight.updateY(currentHeight + minHeight, minHeight, maxHeight)
            bottomLeft.updateY(currentHeight + minHeight, minHeight, maxHeight)
        }
    }

    private fun drawHandles(canvas: Canvas) {
        // A fresh default Paint on each call, so the pieces do not use the paint passed to draw.
        val cornerPaint = Paint()
        rectangleObjects.forEach { it.draw(canvas, cornerPaint) }
    }

    /**
     * Inclusive on all sides and reaching the far edges of the right and bottom corners, the same
     * extent that draw paints.
     */
    private fun isWithinRectangle(eventX: Int, eventY: Int): Boolean {
        return eventX >= topLeft.x && eventX <= topRight.x + topRight.width && eventY >= topLeft.y && eventY <= bottomLeft.y + bottomLeft.height
    }

    /**
     * Called once topLeft has passed topRight; all three left/right pairs are exchanged through
     * the delegates, and the top and bottom handles stay as they are.
     */
    private fun swapHorizontalSides() {
        with(Corner.swap(topLeft, topRight)) {
            topLeft = this.first
            topRight = this.second
        }
        with(Handle.swap(left, right)) {
            left = this.first
            right = this.second
        }
        with(Corner.swap(bottomLeft, bottomRight)) {
            bottomLeft = this.first
            bottomRight = this.second
        }

    }

    /**
     * Vertical counterpart, called once topLeft has passed below bottomLeft; it exchanges the
     * top/bottom pairs and leaves the side handles.
     */
    private fun swapVerticalSides() {
        with(Corner.swap(topLeft, bottomLeft)) {
            topLeft = this.first
            bottomLeft = this.second
        }
        with(Handle.swap(top, bottom)) {
            top = this.first
            bottom = this.second
        }
        with(Corner.swap(topRight, bottomRight)) {
            topRight = this.first
            bottomRight = this.second
        }
    }

    /**
     * Inner so it reads the outer list, with nothing cached. The getter throws when no corner of
     * its type is in the list, and the setter replaces the entry currently found for that type, so
     * it also needs one to exist.
     */
    inner class CornerDelegate(private val cornerType: Corner.CornerType) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Corner {
            return rectangleObjects.first { it is Corner && it.cornerType == cornerType } as Corner
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Corner) {
            val index = rectangleObjects.indexOfFirst { it is Corner && it.cornerType == cornerType }
            rectangleObjects[index] = value
        }
    }

    /**
     * Same lookup and replacement as CornerDelegate, keyed by HandleType.
     */
    inner class HandleDelegate(private val handleType: Handle.HandleType) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Handle {
            return rectangleObjects.first { it is Handle && it.handleType == handleType } as Handle
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Handle) {
            val index = rectangleObjects.indexOfFirst { it is Handle && it.handleType == handleType }
            rectangleObjects[index] = value
        }
    }
}
