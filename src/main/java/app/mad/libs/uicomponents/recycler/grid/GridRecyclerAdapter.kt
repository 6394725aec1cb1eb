/*
 * Holds the grid's column count, which anyone can read but only updateSpan can set; subclasses may
 * override updateSpan to react to a new count.
 */
package app.mad.libs.uicomponents.recycler.grid

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for a grid whose column count can change; DynamicGridRecyclerView calls updateSpan with
 * the columns that fit its width. It starts at two columns.
 */
abstract class GridRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var spanCount: Int = 2
        private set

    open fun updateSpan(spanCount: Int) {
        this.spanCount = spanCount
    }
}
