/*
 * An image button whose measured height is always set equal to its measured width. Its minimum
 * size and padding come from attributes, or from dp defaults turned into pixels. It puts a round
 * background drawable behind the image and tints that background and the foreground with colors
 * from attributes, black if unset. The companion caches the converted default size and padding in
 * static fields shared by every instance, so the conversion runs once per process.
 */
package app.mad.libs.uicomponents.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.uicomponents.R

class RoundIconButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        // With no attrs there is no typed array, and each value below falls back to its default
        // through the elvis operator.
        val typedArray: TypedArray? = if (attrs != null) context.obtainStyledAttributes(
                attrs, R.styleable.RoundIconButton, 0, 0) else null

        (typedArray?.getDimensionPixelSize(
                R.styleable.RoundIconButton_round_icon_size, iconSize(ICON_SIZE_IN_DP, context))
                ?: iconSize(ICON_SIZE_IN_DP, context)).also {
            // The same value is used for both sides, so the smallest allowed button is square,
            // such as 84×84 px from the worked numbers in iconSize.
            setMinimumWidth(it)
            setMinimumHeight(it)
        }


        (typedArray?.getDimensionPixelSize(
                R.styleable.RoundIconButton_round_icon_padding, iconPadding(ICON_PADDING_IN_DP, context))
                ?: iconPadding(ICON_PADDING_IN_DP, context)).also {
            setPadding(it, it, it, it)
        }

        val backgroundColor =
                typedArray?.getColor(R.styleable.RoundIconButton_background_color, Color.BLACK)
                        ?: Color.BLACK
        val foregroundColor =
                typedArray?.getColor(R.styleable.RoundIconButton_foreground_color, Color.BLACK)
                        ?: Color.BLACK

        // The round drawable is set first, and the overridden setBackgroundColor below then tints
        // it instead of replacing it with a plain color.
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.round_icon_background_drawable, null)
        setBackgroundColor(backgroundColor)
        setForegroundColor(foregroundColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // If a parent measures the view at 100 wide and 60 tall, the height becomes 100, keeping
        // the view square.
        val calculatedHeight = calculateHeightByRatio(measuredWidth)

        if (calculatedHeight != measuredHeight) {
            setMeasuredDimension(measuredWidth, calculatedHeight)
        }
    }

    /**
     * This override only sets a tint, so a call from outside keeps the round background drawable.
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        backgroundTintList = ColorStateList.valueOf(backgroundColor)
        // SRC mode draws the tint color in place of the drawable's own colors.
        backgroundTintMode = PorterDuff.Mode.SRC
    }

    fun setForegroundColor(foregroundColor: Int) {
        foregroundTintList = ColorStateList.valueOf(foregroundColor)
        foregroundTintMode = PorterDuff.Mode.SRC
    }

    private fun calculateHeightByRatio(side: Int): Int {
        // The ratio is 1.0, so the height equals the width. toInt truncates any fraction.
        return (1.0f * side).toInt()
    }

    companion object {
        private const val ICON_SIZE_IN_DP = 42
        private const val ICON_PADDING_IN_DP = 8

        /**
         * These are process-wide caches. Once one is set, its function returns the cached pixels
         * no matter which dp value or context is passed.
         */
        private var size: Int? = null
        private var iconPadding: Int? = null

        fun iconSize(sizeInDp: Int, context: Context): Int {
            val sizeInPx: Int? = size
            if (sizeInPx != null) {
                return sizeInPx
            } else {
                val newSizeInPx: Int =
                        Math.round(sizeInDp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
                size = newSizeInPx
                return newSizeInPx
            }
        }

        fun iconPadding(sizeInDp: Int, context: Context): Int {
            val sizeInPx: Int? = iconPadding
            if (sizeInPx != null) {
                return sizeInPx
            } else {
                val newSizeInPx: Int =
                        Math.round(sizeInDp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
                iconPadding = newSizeInPx
                return newSizeInPx
            }
        }
    }
}
