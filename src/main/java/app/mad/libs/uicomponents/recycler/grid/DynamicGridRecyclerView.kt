/*
 * Recomputes the column count after every size change and every new adapter, since either can
 * change it. Adapters that are not a GridRecyclerAdapter are left alone.
 */
package app.mad.libs.uicomponents.recycler.grid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.util.dpToPx

/**
 * Recycler that fits as many columns of at least 160dp as its width allows, from two to four, and
 * tells a GridRecyclerAdapter when that number changes. For example, a 360dp phone gets two
 * columns and a 600dp tablet three.
 */
class DynamicGridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Converted to pixels once, at construction.
     */
    private val minColumnWidth = dpToPx(context, 160)

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateColumns()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        updateColumns()
    }

    private fun updateColumns() {
        val gridAdapter = adapter as? GridRecyclerAdapter<*> ?: return
        // Before the first layout the width is 0, which would give no columns; the size change
        // that follows runs this again.
        if (width == 0) return
        val columns = (width / minColumnWidth).coerceIn(2, 4)
        // An unchanged count skips the full rebind.
        if (columns != gridAdapter.spanCount) {
            gridAdapter.updateSpan(columns)
            gridAdapter.notifyDataSetChanged()
        }
    }
}
