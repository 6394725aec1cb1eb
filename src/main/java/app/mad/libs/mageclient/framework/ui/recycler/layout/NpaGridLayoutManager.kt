/*
 * Grid layout manager for lists whose adapters replace all of their data at once.
 */
package app.mad.libs.mageclient.framework.ui.recycler.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid without predictive item animations, like StaticItemGridLayoutManager: whole-list updates
 * then never animate items that the adapter no longer holds.
 */
open class NpaGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /**
     * Returning false makes RecyclerView skip its predictive pre-layout pass entirely.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
