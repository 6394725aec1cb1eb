/*
 * Maps a range seek bar's integer positions onto a price span and shows both ends as currency
 * labels. setup stores the lowest price and the span, sets the bar's maximum to that span and
 * places the thumbs at the current values measured from the lowest price. While the user drags,
 * the listener turns thumb positions back into prices and relabels them; when the touch ends it
 * passes the last pair to priceUpdated. setup has to run first, or thumbs map onto prices starting
 * at zero.
 */
package app.mad.libs.uicomponents.options.filter.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar

import java.text.DecimalFormat

class PriceRangeSelector(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    private val priceRangeMinText by bindView<TextView>(R.id.price_range_min_text)
    private val priceRangeMaxText by bindView<TextView>(R.id.price_range_max_text)
    private val rangeSeekBar by bindView<RangeSeekBar>(R.id.rangeSeekBar)

    private var minPrice: Float = 0f
    private var maxPrice: Float = 0f
    /**
     * Span from lowest to highest price; the bar only takes whole steps, so with min 100 and max
     * 350.5 the bar's max is 250 and the top thumb reads 350.
     */
    private var interval: Float = 0f

    var priceUpdated: ((Float, Float) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.price_range_selector, this, true)

        rangeSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {

            // Hold the latest dragged prices between callbacks; they stay null until the first
            // user drag, so a touch with no movement reports nothing.
            var newMinPrice: Float? = null
            var newMaxPrice: Float? = null

            override fun onProgressChanged(bar: RangeSeekBar?, minVal: Int, maxVal: Int, fromUser: Boolean) {
                // Skips programmatic moves such as setProgress in setup, so they neither relabel
                // nor report.
                if (!fromUser) return

                // Thumbs are offsets from minPrice: with minPrice 100 and thumbs at 20 and 180,
                // the labels show 120 and 280.
                newMinPrice = minPrice + minVal
                newMaxPrice = minPrice + maxVal
                priceRangeMinText.text = floatToCurrency(newMinPrice!!)
                priceRangeMaxText.text = floatToCurrency(newMaxPrice!!)
            }

            override fun onStartTrackingTouch(p0: RangeSeekBar?) {
                // noop
            }

            override fun onStopTrackingTouch(p0: RangeSeekBar?) {
                // The pair is not cleared after reporting, so a later touch without dragging
                // reports the same pair again.
                if (newMinPrice != null && newMaxPrice != null && priceUpdated != null) {
                    priceUpdated!!(newMinPrice!!, newMaxPrice!!)
                }
            }
        })
    }

    fun setup(minPrice: Float, maxPrice: Float, currentMin: Float = minPrice, currentMax: Float = maxPrice) {
        // Interval is the range of prices
        interval = (maxPrice - minPrice)
        this.minPrice = minPrice
        this.maxPrice = maxPrice

        // Setup the seek bars
        rangeSeekBar.max = interval.toInt()

        // Updates thumbs to mirror already applied filters
        rangeSeekBar.setProgress((currentMin - minPrice).toInt(), (currentMax - minPrice).toInt())

        // Set the text values
        priceRangeMinText.text = floatToCurrency(currentMin)
        priceRangeMaxText.text = floatToCurrency(currentMax)
    }

    // Simple conversion helper
    private fun floatToCurrency(price: Float) : String {
        // The R is a literal prefix, with grouping and two decimals: 1234.5 becomes R1,234.50,
        // with separators from the default locale.
        val formatter = DecimalFormat("R#,##0.00")
        return formatter.format(price)
    }
}
