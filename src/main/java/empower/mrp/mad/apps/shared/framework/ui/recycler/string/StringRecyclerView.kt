/*
 * Sets itself up as a vertical list on construction, with the adapter the subclass builds, then
 * forwards new data and listener changes to that adapter.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list of strings with single selection; the single-selection counterpart of
 * MultiSelectStringRecyclerView.
 *
 * @param D The data type that is going to be used in this view
 * @param VH The view holder that is going to be used in this view
 */
abstract class StringRecyclerView<D, VH : StringViewHolder>(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * Declared before init, so buildStringAdapter() already reads this default. Later assignments
     * also reach the adapter.
     */
    var selectionListener: ((String) -> Unit) = {}
        set(value) {
            (adapter as StringAdapter<*, *>?)?.selectionListener = value
            // The adapter cast is nullable, so an assignment made while no adapter is set only
            // stores the value.
            field = value
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = buildStringAdapter()
    }

    /**
     * Runs from init, so a subclass's own properties are not yet initialised when it is called.
     */
    abstract fun buildStringAdapter(): StringAdapter<D, VH>

    @Suppress("UNCHECKED_CAST")
    fun update(data: List<D>) {
        (adapter as StringAdapter<D, VH>).update(data)
    }
}
