/*
 * Builds a collapsible price filter: a clickable header shows or hides a vertical list holding at
 * most one price slider row, which PriceSliderFilterAdapter supplies. The view keeps its own
 * hidden flag and hands it to the adapter on every price update, so both agree on whether the row
 * exists. Showing adds the row at once, while hiding fades out each visible row and drops it only
 * after the last fade ends. Range changes from the adapter are passed on to the listener set
 * through setOnPricesUpdated.
 */
package app.mad.libs.uicomponents.options.filter.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.filter.FilterHeader
import app.mad.libs.uicomponents.util.bindView

class PriceSliderFilter(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Starts collapsed, matching the adapter's default, and flips on each header click.
     */
    private var hidden = true
    private var hideOrShowlistener: ShowOrHideListener? = null
    private var pricesUpdatedListener: PricesUpdatedListener? = null

    internal val recycler: RecyclerView by bindView(R.id.swatch_recycler)
    private val header: FilterHeader by bindView(R.id.filter_header)
    val adapter = PriceSliderFilterAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_component, this, true)
        val title = resources.getString(R.string.price_filter_title)
        header.setTitle(title)
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The lambda reads pricesUpdatedListener only when called, so a listener set later through
        // setOnPricesUpdated still gets updates.
        adapter.setOnPricesUpdated { prices ->
            pricesUpdatedListener?.pricesUpdated(prices)
        }
        recycler.adapter = adapter
        header.setOnClickListener {
            // hidden still holds the state from before this click. The flag and chevron flip at
            // once, even while the fade-out is still running.
            if (hidden) (recycler.adapter as PriceSliderFilterAdapter).show() else hideViewHolders()
            hidden = !hidden
            header.setChevron(!hidden)
            hideOrShowlistener?.hiddenOrShown(hidden)
        }
    }

    fun updateWithPrices(minPrice: Float, maxPrice: Float, selectedMin: Float? = null, selectedMax: Float? = null) {
        // Passes the current flag so that new prices do not change whether the row is shown.
        adapter.updateWithPrices(minPrice, maxPrice, selectedMin, selectedMax, hidden)
        header.setChevron(!hidden)
    }

    fun setTitle(title: String) = header.setTitle(title)

    private fun hideViewHolders() {
        // With no adapter the count is -1, and with no items nothing animates, so the adapter's
        // hide is never reached in either case.
        val itemCount = recycler.adapter?.itemCount ?: -1
        // Counts finished fade-outs: with 1 item the adapter hides after that single fade ends.
        var viewsDone = 0
        if (itemCount > 0) {
            (0 until itemCount).forEach {
                val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        viewsDone += 1
                        if (viewsDone == itemCount) (recycler.adapter as PriceSliderFilterAdapter).hide()
                    }

                    override fun onAnimationStart(animation: Animation) {}
                })
                // Requires each position to have a laid-out view holder, because the !! throws on
                // null.
                recycler.findViewHolderForAdapterPosition(it)!!.itemView.startAnimation(animation)
            }
        }
    }

    /**
     * The callback receives the new hidden value after each header click, where true means
     * collapsed.
     */
    fun setOnHiddenOrShown(f: ((Boolean) -> Unit)) {
        hideOrShowlistener = object : ShowOrHideListener {
            override fun hiddenOrShown(isHidden: Boolean) = f(isHidden)
        }
    }

    fun setOnPricesUpdated(f: (Pair<Float, Float>) -> Unit) {
        pricesUpdatedListener = object : PricesUpdatedListener {
            override fun pricesUpdated(prices: Pair<Float, Float>) = f(prices)
        }
    }

    internal interface ShowOrHideListener {
        fun hiddenOrShown(isHidden: Boolean)
    }

    interface PricesUpdatedListener {
        fun pricesUpdated(prices: Pair<Float, Float>)
    }
}
