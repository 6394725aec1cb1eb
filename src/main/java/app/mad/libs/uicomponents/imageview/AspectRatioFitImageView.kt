/*
 * Sizes an image view from a fixed width-to-height ratio. The ratio is set from XML attributes in
 * the two-argument constructor, or later through either updateAspectRatio overload. onMeasure
 * passes the ratio, the reference-side flag and the parent's measure specs to aspectFit and uses
 * the pair it returns as the measured size.
 */
package app.mad.libs.uicomponents.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.aspectFit

/**
 * Image view that measures itself to a width/height aspect ratio.
 *
 * The ratio comes from the image_view_width_aspect and image_view_height_aspect
 * attributes, or from updateAspectRatio. The width is the reference dimension
 * unless image_view_height_referenced is set.
 */
open class AspectRatioFitImageView : AppCompatImageView {

    /**
     * True when width is the reference side; only the image_view_height_referenced attribute set
     * to true makes it false.
     */
    protected var widthReferenced = true
    /**
     * Width divided by height, defaulting to 1 for a square.
     */
    protected var aspectRatio: Float = 1f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFitImageView)
        val widthAspect = a.getInt(R.styleable.AspectRatioFitImageView_image_view_width_aspect, 1)
        val heightAspect = a.getInt(R.styleable.AspectRatioFitImageView_image_view_height_aspect, 1)
        // The local named widthReferenced is read from the height_referenced attribute, and
        // heightReferenced from the width_referenced one.
        val widthReferenced = a.getBoolean(R.styleable.AspectRatioFitImageView_image_view_height_referenced, false)
        val heightReferenced = a.getBoolean(R.styleable.AspectRatioFitImageView_image_view_width_referenced, false)
        a.recycle()

        // The expression reduces to widthReferenced.not(), so the heightReferenced value never
        // changes the result.
        this.widthReferenced = widthReferenced.not() && heightReferenced.not() || widthReferenced.not()

        // Float division of the two attributes, e.g. 16 and 9 give about 1.78.
        aspectRatio = widthAspect.toFloat() / heightAspect
    }

    @SuppressWarnings("unused")
    fun updateAspectRatio(widthAspect: Float) {
        this.aspectRatio = widthAspect
    }

    @SuppressWarnings("unused")
    fun updateAspectRatio(width: Int, height: Int) {
        // Converts to Float first so that 4 and 3 give about 1.33 rather than integer 1.
        this.aspectRatio = width.toFloat() / height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dimen = aspectFit(
                view = this,
                widthReferenced = widthReferenced,
                widthMeasureSpec = widthMeasureSpec,
                heightMeasureSpec = heightMeasureSpec,
                ratio = aspectRatio)
        // The first item of the pair is the width and the second is the height.
        setMeasuredDimension(dimen.first, dimen.second)
    }
}
