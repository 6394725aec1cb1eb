/*
 * Adds one fixed header row to a composite recycler adapter, with no bound data since its type
 * parameter is Unit. The nested sealed view type gives the row its own type key, and the holder's
 * companion supplies the layout that is inflated for it.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.outofstock

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.SingleViewCompositeAdapter

class BagOutOfStockHeaderAdapter(adapter: CompositeRecyclerAdapter) :
    SingleViewCompositeAdapter<Unit>(adapter, OutOfStockWarnginHolder.Layout, OutOfStockViewType.OutOfStockHeader) {

    /**
     * Sealed with a single object, so this header has exactly one view type value that other
     * adapters' types cannot collide with.
     */
    sealed class OutOfStockViewType : ViewType() {
        object OutOfStockHeader : OutOfStockViewType()
    }

    class OutOfStockWarnginHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes
            val Layout = R.layout.out_of_stock_warngin_holder
        }
    }
}
