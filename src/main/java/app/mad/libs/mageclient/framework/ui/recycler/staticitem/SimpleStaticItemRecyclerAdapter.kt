package app.mad.libs.mageclient.framework.ui.recycler.staticitem

import androidx.recyclerview.widget.RecyclerView

/**
 * Version of [StaticItemRecyclerAdapter] that allows for adding items via a varargs.
 */
abstract class SimpleStaticItemRecyclerAdapter<T : RecyclerView.ViewHolder>(
    vararg builders: StaticItemRecyclerAdapter.MultiTypeBuilder<RecyclerView.ViewHolder>
) : StaticItemRecyclerAdapter<T>(builders.toList(), emptyList()) {

    /**
     * Appends after any earlier top items and refreshes every row.
     */
    fun addViewType(builder: StaticItemRecyclerAdapter.MultiTypeBuilder<RecyclerView.ViewHolder>) = addTopViewType(builder)

}
