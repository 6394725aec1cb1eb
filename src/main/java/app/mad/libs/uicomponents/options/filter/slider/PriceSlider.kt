/*
 * Shows a two-thumb price range slider whose labels, thumbs and highlighted line segment follow a
 * price range given in setPrices. Prices map to pixels linearly across the container width inside
 * its padding. Touch listeners drag each thumb, keep it from crossing the other thumb and refresh
 * the labels while it moves. The registered callback receives the whole-number selections only
 * when a finger lifts.
 */
package app.mad.libs.uicomponents.options.filter.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.context.ContextualPixelDimension
import app.mad.libs.uicomponents.util.bindView
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.floor

class PriceSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val thumbLeft: AppCompatImageView by bindView(R.id.thumb_left)
    private val thumbRight: AppCompatImageView by bindView(R.id.thumb_right)
    private val priceTextFrom: AppCompatTextView by bindView(R.id.price_text_from)
    private val priceTextTo: AppCompatTextView by bindView(R.id.price_text_to)
    private val sliderContainer: RelativeLayout by bindView(R.id.slider_container)
    private val sliderLineDark: View by bindView(R.id.slider_line_dark)

    /**
     * Pixel positions that the labels read their prices from; while dragging, each holds the
     * thumb's left edge.
     */
    private var currentXLeft = 0.0F
    private var currentXRight = 0.0F
    private var intervalPixels = 0.0F
    /**
     * Selected prices, truncated to whole numbers; these are what the listener receives.
     */
    private var leftSelection = 0
    private var rightSelection = 0

    private var min = 0.0F
    private var max = 1.0F

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.price_slider, this, true)
        // Stays hidden until setPrices supplies a range.
        visibility = View.INVISIBLE
    }

    /**
     * Selections default to the ends of the range. Sizes come from measuredWidth and thumb widths,
     * so call this after layout: if the first layout pass comes later, it resets both thumbs to
     * min and max.
     */
    fun setPrices(prices: Pair<Float, Float>, selectedFrom: Float? = null, selectedTo: Float? = null) {
        visibility = View.VISIBLE
        val (from, to) = prices
        min = prices.first
        max = prices.second
        initialiseView(selectedFrom ?: from, selectedTo ?: to)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once after the first layout, when widths are measured, and then removes itself.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                initialiseView()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        thumbLeft.setOnTouchListener(
            TouchListener(
                currentX = { currentXLeft = it },
                selection = { leftSelection = it },
                passedOtherThumb = { thumbRight.x < it },
                isLeft = true
            )
        )

        thumbRight.setOnTouchListener(
            TouchListener(
                currentX = { currentXRight = it },
                selection = { rightSelection = it },
                passedOtherThumb = { thumbLeft.x > it },
                isLeft = false
            )
        )
    }

    private var previousFrom: Int? = null
    private var previousTo: Int? = null

    /**
     * Sets the pixel state, selections, thumb positions, dark line and labels together so that
     * they agree.
     */
    private fun initialiseView(from: Float = min, to: Float = max) {
        intervalPixels = measuredWidth - (sliderContainer.paddingStart + sliderContainer.paddingEnd).toFloat()

        // The labels read their prices from these, so they start at from and to.
        currentXLeft = offsetPosition(from)
        currentXRight = offsetPosition(to)
        leftSelection = from.toInt()
        rightSelection = to.toInt()

        // Centres each thumb on its price, shifted right by the container's start padding.
        thumbLeft.x = offsetPosition(from) - thumbLeft.width / 2 + sliderContainer.paddingStart
        thumbRight.x = offsetPosition(to) - thumbRight.width / 2 + sliderContainer.paddingStart

        setDarkLineEnd(thumbLeft.x, isLeft = true)
        setDarkLineEnd(thumbRight.x, isLeft = false)
        updateRange()
    }

    /**
     * Makes the dark segment span the thumbs: its start margin follows the left thumb's x, and its
     * end margin is measured from the right edge, with the companion offset added to each.
     */
    private fun setDarkLineEnd(thumbXValue: Float, isLeft: Boolean) {
        val params = sliderLineDark.layoutParams as LayoutParams
        val horizontalOffset: Int = horizontalThumbOffset.get(this).toInt()
        if (isLeft) {
            params.marginStart = thumbXValue.toInt() + horizontalOffset
        } else {
            params.marginEnd = measuredWidth - sliderContainer.paddingEnd - thumbXValue.toInt() - horizontalOffset
        }
        sliderLineDark.layoutParams = params
    }

    private fun updateRange() {
        priceTextFrom.text = priceForPosition(currentXLeft, roundUp = false)
        priceTextTo.text = priceForPosition(currentXRight, roundUp = true)
    }

    /**
     * Example: with max 1000 and intervalPixels 500, posX 130 gives 260. The result is clamped to
     * [min, max], then floored for the lower label and ceiled for the upper label.
     */
    private fun priceForPosition(posX: Float, roundUp: Boolean): String {
        val inRange = (posX / intervalPixels) * max
        val boundedValue = inRange.coerceAtMost(this.max).coerceAtLeast(min)
        return floatToCurrency(if (roundUp) ceil(boundedValue).toFloat() else floor(boundedValue).toFloat())
    }

    /**
     * Inverse of priceForPosition: price 200 with max 1000 and intervalPixels 500 gives 100 px.
     */
    private fun offsetPosition(value: Float): Float = value * (intervalPixels / max)

    /**
     * Has one instance per thumb; the lambdas write that thumb's state and test whether it has
     * crossed its partner.
     */
    private inner class TouchListener(
        val currentX: (Float) -> Unit,
        val selection: (Int) -> Unit,
        val passedOtherThumb: (Float) -> Boolean,
        val isLeft: Boolean)
        : View.OnTouchListener {

        // Set on ACTION_DOWN to view.x minus the finger's rawX, so rawX + previousX tracks the
        // thumb's left edge during a drag.
        private var previousX = 0.0F

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Example: view.x 100 and a down event at rawX 300 give previousX -200; moving
                    // to rawX 340 gives newX 140.
                    val newX = event.rawX + previousX
                    val thumbOffset = view.width / 2
                    val leftPadding = sliderContainer.paddingStart
                    val rightPadding = sliderContainer.paddingEnd
                    // Fraction of the track at the thumb's centre; newX 140, a thumb half-width of
                    // 10 and padding 20 over 500 px give 0.26, which is 260 for max 1000.
                    val steppedPosition = (newX + thumbOffset - leftPadding) / intervalPixels
                    val snapInterval = closest((steppedPosition * max).coerceAtMost(max).coerceAtLeast(min))
                    currentX(newX)

                    // The pixel position is already stored, but the selection, labels and thumb
                    // are left unchanged while it overlaps the other thumb.
                    if (passedOtherThumb(newX)) return true

                    selection(snapInterval)
                    updateRange()
                    smoothMove(newX, thumbOffset, leftPadding, rightPadding, view, event)

                    setDarkLineEnd(view.x, isLeft)
                }
                MotionEvent.ACTION_DOWN -> {
                    currentX(view.x)
                    previousX = view.x - event.rawX
                }
                MotionEvent.ACTION_UP -> {
                    // Reports both current selections; nothing is sent if no listener is
                    // registered.
                    listener?.selectionUpdated(Pair(leftSelection.toFloat(), rightSelection.toFloat()))
                }
            }
            return true
        }

        @Suppress("unused")
        private fun discreteMove(view: View, closestInterval: Int, thumbOffset: Int) {
            view.x = closestInterval * intervalPixels - thumbOffset + sliderContainer.paddingStart
        }

        private fun smoothMove(
            newX: Float,
            thumbOffset: Int,
            leftPadding: Int,
            rightPadding: Int,
            view: View,
            event: MotionEvent) {
            val effectiveX = newX + thumbOffset
            // The thumb moves only while its centre lies inside the padded track; beyond that it
            // stays at its last position.
            if (effectiveX >= leftPadding && effectiveX <= measuredWidth - rightPadding) {
                view.x = (event.rawX + previousX)
            }
        }
    }

    /**
     * Outputs two decimals with grouping after a literal R prefix, for example 1234.5 becomes
     * R1,234.50, with separators depending on the default locale.
     */
    private fun floatToCurrency(price: Float): String = DecimalFormat("R#,##0.00").format(price)

    /**
     * Truncates toward zero, so 259.9 becomes 259.
     */
    private fun closest(of: Float): Int = of.toInt()

    private var listener: SelectionUpdatedListener? = null

    /**
     * Replaces any earlier listener.
     */
    fun setSelectionUpdatedListener(runnable: (prices: Pair<Float, Float>) -> Unit) {
        listener = object : SelectionUpdatedListener {
            override fun selectionUpdated(prices: Pair<Float, Float>) {
                runnable(prices)
            }
        }
    }

    interface SelectionUpdatedListener {
        fun selectionUpdated(swatches: Pair<Float, Float>)
    }

    companion object {
        /**
         * A dimension resource, resolved through this view, that is added to the dark line's
         * margins.
         */
        val horizontalThumbOffset = ContextualPixelDimension(R.dimen.price_slider_horizontal_padding)
    }
}
