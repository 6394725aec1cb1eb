/*
 * Shows the image under a translucent dark tint, with a crop rectangle assembled from corner and
 * edge-handle bitmaps, and turns touches into rectangle moves. setImageBitmap stores the source
 * bitmap and flags a rebuild, and the next onDraw builds the rectangle centred on the displayed
 * image. Touch down, move and up go to the rectangle, with the displayed image area passed along
 * on moves. getCroppedRectangle rescales the rectangle from view coordinates to source-bitmap
 * pixels.
 */
package app.mad.libs.cropimageview.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.cropimageview.R
import app.mad.libs.cropimageview.models.rectangle.Corner
import app.mad.libs.cropimageview.models.rectangle.Handle
import app.mad.libs.cropimageview.models.rectangle.ImageRectangle
import app.mad.libs.cropimageview.models.rectangle.Rectangle
import app.mad.libs.cropimageview.models.rectangle.RectangleObject

class OverlayView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    // CUSTOMISATION

    private var rectangleFillColor = Color.parseColor("#55FFFFFF") // 33% ALPHA, 100% WHITE


    // INITIAL DATA

    private lateinit var originalBitmap: Bitmap
    /**
     * Set by setImageBitmap and cleared by createRectangle, so the rectangle is built in onDraw
     * from the image bounds current at draw time rather than when the bitmap arrives.
     */
    private var isNewBitmap = false

    // DRAW DATA

    private var rectangle: Rectangle? = null
    private val paint: Paint = Paint()

    init {
        isFocusable = true
    }

    /**
     * rectangle is non-null only after setImageBitmap, so originalBitmap is initialised here.
     * Example: a 2000×1000 bitmap shown at 1000×500 with imageX 40, imageY 100 gives scale 2; a
     * rectangle at x 140, y 150, 300×200 maps to x 200, y 100, 600×400. Returns null before the
     * first draw builds the rectangle.
     */
    fun getCroppedRectangle(): ImageRectangle? {
        rectangle?.let {
            val scaleWidth = originalBitmap.width.toFloat() / imageWidth.toFloat()
            val scaleHeight = originalBitmap.height.toFloat() / imageHeight.toFloat()
            val scaledWidth = it.width.toFloat() * scaleWidth
            val scaledHeight = it.height.toFloat() * scaleHeight
            val x = ((it.x - imageX).toFloat() * scaleWidth)
            val y =  ((it.y - imageY).toFloat() * scaleHeight)
            return ImageRectangle(x.toInt(), y.toInt(), scaledWidth.toInt(), scaledHeight.toInt())
        }
        return null
    }

    fun setRectangleFillColor(color: Int) {
        // No invalidate follows, so the new color shows at the next redraw.
        rectangleFillColor = color
    }


    // DRAW OVERRIDES

    override fun onDraw(canvas: Canvas) {
        // The dark tint fills the whole canvas over the image first, then the same paint is
        // recoloured for the rectangle. createRectangle runs on every draw but only builds when
        // flagged.
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = Color.parseColor("#55000000") // 33% ALPHA, 100% BLACK
        paint.style = Paint.Style.FILL
        canvas.drawPaint(paint)
        paint.color = rectangleFillColor
        createRectangle()
        rectangle?.draw(canvas, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        rectangle?.let {
            // The displayed image area in view coordinates, recomputed for each event and handed
            // to onMoveEvent.
            val bounds = ImageRectangle(imageX, imageY, imageWidth, imageHeight)
            val action = event.action
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    it.onTouchEvent(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (it.onMoveEvent(x, y, bounds)) {
                        invalidate()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    it.onReleaseEvent()
                }
            }
        }
        invalidate()
        // Returning true for every event, even before a rectangle exists, keeps this view
        // receiving the rest of each gesture.
        return true
    }

    override fun setImageBitmap(bm: Bitmap) {
        originalBitmap = bm
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // Software layer type
        super.setImageBitmap(bm)
        // The flag makes the next onDraw replace any existing rectangle with a fresh one for this
        // bitmap.
        isNewBitmap = true
        invalidate()
    }


    // CROP IMAGE RECTANGLE

    private fun createRectangle() {
        if (isNewBitmap) {

            // POINT DATA
            val initialX = (imageWidth / 2.0).toInt() + imageX
            // initialX and initialY are the displayed image's centre, e.g. imageX 40 and
            // imageWidth 1000 give initialX 540.
            val initialY = (imageHeight / 2.0).toInt() + imageY

            // BITMAPS
            val topLeftBitmap: Bitmap = resourceToBitmap(R.drawable.top_left_corner)
            val topRightBitmap: Bitmap = resourceToBitmap(R.drawable.top_right_corner)
            val bottomRightBitmap: Bitmap = resourceToBitmap(R.drawable.bottom_right_corner)
            val bottomLeftBitmap: Bitmap = resourceToBitmap(R.drawable.bottom_left_corner)
            val horizontalLineBitmap: Bitmap = resourceToBitmap(R.drawable.horizontal_line)
            val verticalLineBitmap: Bitmap = resourceToBitmap(R.drawable.vertical_line)

            // DIMENSION DATA
            val initialRectangleWidth = imageWidth * INITIAL_RECTANGLE_WIDTH_PERCENTAGE
            val initialRectangleHeight = imageHeight * INITIAL_RECTANGLE_HEIGHT_PERCENTAGE
            // Half the inner span, e.g. 0.7 × 1000 = 700 gives 350 on either side of the centre.
            val centerFromInitialXAndWidth = (initialRectangleWidth / 2.0).toInt()
            val centerFromInitialYAndHeight = (initialRectangleHeight / 2.0).toInt()

            // RECTANGLE OBJECTS
            val rectangleObjects: Array<RectangleObject?> = arrayOfNulls(8)
            // Left corners end at the inner span's left edge and right corners start at its right
            // edge; every corner offset uses the bottom-right bitmap's size.
            rectangleObjects[0] = Corner(Corner.CornerType.TopLeft, topLeftBitmap, initialX - centerFromInitialXAndWidth - bottomRightBitmap.width,
                initialY - centerFromInitialYAndHeight - bottomRightBitmap.height)
            rectangleObjects[1] = Corner(Corner.CornerType.TopRight, topRightBitmap, initialX + centerFromInitialXAndWidth,
                initialY - centerFromInitialYAndHeight - bottomRightBitmap.height)
            rectangleObjects[2] = Corner(Corner.CornerType.BottomRight, bottomRightBitmap, initialX + centerFromInitialXAndWidth,
                initialY + centerFromInitialYAndHeight)
            rectangleObjects[3] = Corner(Corner.CornerType.BottomLeft, bottomLeftBitmap, initialX - centerFromInitialXAndWidth - bottomRightBitmap.width,
                initialY + centerFromInitialYAndHeight)
            rectangleObjects[4] = Handle(Handle.HandleType.Top, horizontalLineBitmap, initialX - (horizontalLineBitmap.width / 2),
                initialY - centerFromInitialYAndHeight - bottomRightBitmap.height)
            // This y puts the handle's bottom edge level with the bottom corners' bottom edge, and
            // the right handle below does the same for its right edge.
            rectangleObjects[5] = Handle(Handle.HandleType.Bottom, horizontalLineBitmap, initialX - (horizontalLineBitmap.width / 2),
                initialY + (centerFromInitialYAndHeight + bottomRightBitmap.height - horizontalLineBitmap.height))
            rectangleObjects[6] = Handle(Handle.HandleType.Left, verticalLineBitmap, initialX - centerFromInitialXAndWidth - bottomRightBitmap.width,
                initialY - (verticalLineBitmap.height / 2))
            rectangleObjects[7] = Handle(Handle.HandleType.Right, verticalLineBitmap, initialX + (centerFromInitialXAndWidth + bottomRightBitmap.width - verticalLineBitmap.width),
                initialY - (verticalLineBitmap.height / 2))

            // CREATE RECTANGLE
            rectangle = Rectangle(rectangleObjects.filterNotNull().toMutableList())

            // COMPLETE DATA
            isNewBitmap = false
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; other drawables are drawn onto a new bitmap
     * at their intrinsic size. A missing drawable asks for a 0×0 bitmap, which Bitmap.createBitmap
     * rejects with an exception.
     */
    private fun resourceToBitmap(resourceId: Int): Bitmap {
        val drawable = ResourcesCompat.getDrawable(resources, resourceId, null)
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, canvas.width, canvas.height)
            drawable?.draw(canvas)
            bitmap
        }
    }


    // IMAGE DATA GETTERS

    private val imageX: Int
        get() = imageBounds.left.toInt()
    private val imageY: Int
        get() = imageBounds.top.toInt()
    private val imageWidth: Int
        get() = imageBounds.width().toInt()
    private val imageHeight: Int
        get() = imageBounds.height().toInt()

    /**
     * Maps the drawable's bounds through imageMatrix into view coordinates; with no drawable it
     * stays an empty RectF, so every image getter above returns 0.
     */
    private val imageBounds: RectF
        get() {
            val bounds = RectF()
            drawable?.let {
                imageMatrix.mapRect(bounds, RectF(it.bounds))
            }
            return bounds
        }


    // COMPANION OBJECT

    companion object {
        // Initial rectangle size as a fraction of the displayed image
        const val INITIAL_RECTANGLE_WIDTH_PERCENTAGE = 0.7
        const val INITIAL_RECTANGLE_HEIGHT_PERCENTAGE = 0.7
    }
}
