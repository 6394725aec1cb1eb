package app.mad.libs.mageclient.framework.ui.recycler.staticitem

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout manager where [recyclerView.adapter] must be of the [StaticItemRecyclerAdapter] type
 * with [StaticItemRecyclerAdapter.isFullSpan] override in order for the span size lookup to work properly.
 */
open class StaticItemGridLayoutManager(
    context: Context,
    val maxSpanCount: Int = 2,
    private val fetchAdapter: () -> StaticItemRecyclerAdapter<*>?
) : GridLayoutManager(context, maxSpanCount, RecyclerView.VERTICAL, false) {

    constructor(context: Context, maxSpanCount: Int, adapter: StaticItemRecyclerAdapter<*>) : this(
        context,
        maxSpanCount,
        { adapter }
    )

    /**
     * The adapter is looked up on each span query, so one set on the view later is still used; any
     * other adapter type gives span 1 everywhere.
     */
    constructor(context: Context, maxSpanCount: Int, recyclerView: RecyclerView) : this(
        context,
        maxSpanCount,
        { recyclerView.adapter as? StaticItemRecyclerAdapter<*> }
    )

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions are adapter positions, so static top and bottom items are asked too.
                val fullSpan = fetchAdapter()?.isFullSpan(position) ?: false
                // Full-span items take maxSpanCount, the span count this grid was built with.
                return if (fullSpan) maxSpanCount else 1
            }
        }
    }

    // Predictive item animations are turned off for this layout manager.
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
