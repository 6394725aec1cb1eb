/*
 * Gives a RecyclerView one price range row while not hidden and none while hidden, so setting
 * hidden and calling notifyDataSetChanged adds or removes the slider. updateWithPrices stores the
 * bounds and optional selection, and each bind pushes them into a PriceRangeSelector and fades the
 * row in. Selector callbacks are compared with the last reported range, so the listener hears only
 * new ranges. Saved values are cleared on each price update, so the first selection after new
 * prices is always reported.
 */
package app.mad.libs.uicomponents.options.filter.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.filter.price.PriceRangeSelector
import app.mad.libs.uicomponents.util.bindView

/**
 * Adapter that contains solely the price range selector based on the minimum and maximum prices available
 */
class PriceSliderFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Slider bounds: a bind configures the selector only when both are set.
     */
    private var minPrice: Float? = null
    private var maxPrice: Float? = null
    /**
     * Preselected range. Null falls back to the matching bound in PriceSliderViewHolder.update.
     */
    private var currentMin: Float? = null
    private var currentMax: Float? = null
    private var pricesUpdatedListener: PricesUpdatedListener? = null
    var hidden = true

    /**
     * The last range sent to the listener, used to drop repeated callbacks.
     */
    var savedFromPrice: Float? = null
    var savedToPrice: Float? = null

    override fun getItemCount(): Int {
        return if (!hidden) 1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(PriceSliderViewHolder.layout, parent, false)
        return PriceSliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PriceSliderViewHolder) {
            if (maxPrice != null && minPrice != null) {
                holder.update(minPrice!!, maxPrice!!, currentMin, currentMax)
                // Registered on every bind, replacing the holder's previous callback.
                holder.onPriceSelected { fromAndToPrice ->
                    // Only notify when the selected range actually changed
                    if (savedFromPrice != fromAndToPrice.first || savedToPrice != fromAndToPrice.second) {
                        savedFromPrice = fromAndToPrice.first
                        savedToPrice = fromAndToPrice.second
                        pricesUpdatedListener?.pricesUpdated(fromAndToPrice)
                    }
                }
            }
            // Runs on every bind, so each refresh through notifyDataSetChanged fades the row in
            // again.
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in))
        }
    }

    fun hide() {
        hidden = true
        notifyDataSetChanged()
    }

    fun show() {
        hidden = false
        notifyDataSetChanged()
    }

    fun updateWithPrices(minPrice: Float, maxPrice: Float, currentMin: Float?, currentMax: Float?, hidden: Boolean) {
        // A null saved value never equals a Float, so the next selection counts as a change even
        // if it repeats the earlier range.
        savedFromPrice = null
        savedToPrice = null
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.currentMin = currentMin
        this.currentMax = currentMax
        // Uses the caller's flag so that the row count matches the owning view.
        this.hidden = hidden
        notifyDataSetChanged()
    }

    fun setOnPricesUpdated(listener: (Pair<Float, Float>) -> Unit) {
        pricesUpdatedListener = object : PricesUpdatedListener {
            override fun pricesUpdated(prices: Pair<Float, Float>) = listener(prices)
        }
    }

    internal class PriceSliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            val layout = R.layout.filter_price_item
        }

        private val priceRangeSelector: PriceRangeSelector by bindView(R.id.price_slider)

        fun update(minPrice: Float, maxPrice: Float, selectedFrom: Float?, selectedTo: Float?) {
            // Example: update(0, 100, null, 40) sets the selector to 0..40.
            priceRangeSelector.setup(minPrice, maxPrice, selectedFrom ?: minPrice, selectedTo ?: maxPrice)
        }

        fun onPriceSelected(f: (Pair<Float, Float>) -> Unit) {
            // Turns the selector's two values into a Pair for the adapter's change check.
            priceRangeSelector?.priceUpdated = { from, to -> f(Pair(from, to)) }
        }
    }

    interface PricesUpdatedListener {
        fun pricesUpdated(prices: Pair<Float, Float>)
    }
}
