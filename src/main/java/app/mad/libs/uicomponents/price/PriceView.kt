/*
 * A single-line, end-ellipsized text view that shows a DisplayPrice. Setting price or priceSize
 * rebuilds the text through priceSpannable, and a size change also resets the pixel text size and
 * the gravity. The starting size comes from the default_price_size XML attribute, read during
 * init.
 */
package app.mad.libs.uicomponents.price

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.price.defaults.textSize

class PriceView(context: Context?, attrs: AttributeSet?) : TextView(context, attrs, R.style.Body2Semi) {

    private fun defaultPrice(context: Context?, attrs: AttributeSet?): DisplayPrice.Size {
        val types =  context?.obtainStyledAttributes(attrs, R.styleable.PriceView, 0, 0)
        // Values 0 to 3 map to SMALL through MAX, and a missing attribute reads as 0, giving
        // SMALL. A null context leaves types null, so the else branch gives LARGE.
        return when (types?.getInt(R.styleable.PriceView_default_price_size, 0)) {
            0 -> DisplayPrice.Size.SMALL
            1 -> DisplayPrice.Size.MEDIUM
            2 -> DisplayPrice.Size.LARGE
            3 -> DisplayPrice.Size.MAX
            else -> DisplayPrice.Size.LARGE
        }.also {
            types?.recycle()
        }
    }

    var price: DisplayPrice? = null
        set(value) {
            field = value
            updatePrice()
        }

    var priceSize: DisplayPrice.Size = DisplayPrice.Size.SMALL
        set(value) {
            // Assigning the size already held does nothing, so the text and layout are rebuilt
            // only on a real change.
            field.takeIf {
                it != value
            }?.also {
                field = value
                updateLayout(value)
                updatePrice()
            }
        }

    private fun updatePrice() {
        // The text is built with the size in effect now. Changing priceSize later rebuilds it.
        text = price?.priceSpannable(context, priceSize) ?: ""
    }

    private fun updateLayout(size: DisplayPrice.Size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.textSize(context))

        // SMALL and MEDIUM are centred, while LARGE and MAX are aligned to the start.
        val gravity = when (size) {
            DisplayPrice.Size.SMALL -> Gravity.CENTER_HORIZONTAL
            DisplayPrice.Size.MEDIUM -> Gravity.CENTER_HORIZONTAL
            DisplayPrice.Size.LARGE -> Gravity.START
            DisplayPrice.Size.MAX -> Gravity.START
        }

        setGravity(gravity)
    }

    init {
        priceSize = defaultPrice(context, attrs)
        ellipsize = TextUtils.TruncateAt.END
        TextViewCompat.setTextAppearance(this, R.style.Body2Semi)
        setLines(1)
        // Needed because the setter skips the layout when the XML default equals the initial
        // SMALL.
        updateLayout(priceSize)
    }
}
