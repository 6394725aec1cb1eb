/*
 * Lays items out in a vertical grid of maxSpanCount spans, where a position the composite adapter
 * reports as full span takes every span and the rest take one. The adapter is fetched on each
 * lookup, so it may be set after construction.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CompositeGridLayoutManager(context: Context,
                                      val maxSpanCount: Int = 2,
                                      private val fetchAdapter: () -> CompositeRecyclerAdapter?
) : GridLayoutManager(context, maxSpanCount, RecyclerView.VERTICAL, false) {

    init {
        this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With maxSpanCount 2, a full-span position gets 2 and any other gets 1, and so
                // does every position while no composite adapter is found.
                return if (fetchAdapter.invoke()?.fullSpan(position) == true) maxSpanCount else 1
            }
        }
    }

    constructor(context: Context, maxSpanCount: Int, recyclerView: RecyclerView) : this(
            context,
            maxSpanCount,
            {
                // Gives null when the RecyclerView has no adapter or one of another kind.
                if (recyclerView.adapter != null && recyclerView.adapter is CompositeRecyclerAdapter) {
                    recyclerView.adapter as CompositeRecyclerAdapter
                } else null
            }
    )
}
