package app.mad.libs.mageclient.framework.ui.recycler.string

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param D The data type that is going to be used in this view
 * @param VH The view holder that is going to be used in this view
 */
abstract class MultiSelectStringRecyclerView<D, VH : MultiStringViewHolder>(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * The init block runs before subclass fields are set, so buildStringAdapter() and anything it
     * calls must not rely on subclass state.
     */
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = buildStringAdapter()
    }

    /**
     * The default no-op is never passed to the adapter, because an initializer skips the setter.
     * Only later assignments reach the adapter.
     */
    var selectionListener: ((List<String>) -> Unit) = {}
        set(value) {
            (adapter as MultiStringAdapter<D, VH>).setMultiSelectionListener(value)
            field = value
        }

    abstract fun buildStringAdapter(): MultiStringAdapter<D, VH>

    fun update(data: List<D>) {
        (adapter as MultiStringAdapter<D, VH>).update(data)
    }

    /**
     * The selection is set first, so it is already in place when update(data) runs.
     */
    fun update(data: List<D>, selectedIndices: List<@JvmSuppressWildcards Int>) {
        (adapter as MultiStringAdapter<D, VH>).selectIndices(selectedIndices)
        (adapter as MultiStringAdapter<D, VH>).update(data)
    }

    fun selectedStrings(): List<String> = (adapter as MultiStringAdapter<D, VH>).selectedStrings()

    /**
     * True only when at least one string is selected.
     */
    fun hasItemsSelected() = (selectedStrings()?.isNotEmpty() == true)

    fun clear() {
        (adapter as MultiStringAdapter<D, VH>).clear()
    }

}
