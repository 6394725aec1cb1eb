/*
 * Base adapter that shows each item of data as a string through stringMapper and tracks one
 * selected row. Each bind tells the holder whether its position is the selected one and passes it
 * the mapped text. It also passes closures that record or clear the selection and then call the
 * outer selection or deselection listener.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

abstract class StringAdapter<D, VH : StringViewHolder>(val data: MutableList<D>,
                                                       var selectionListener: (String) -> Unit,
                                                       var deselectionListener: () -> Unit = {},
                                                       val stringMapper: (D) -> String) : RecyclerView.Adapter<VH>() {

  // For callers without a deselection callback; it passes an empty one.
  constructor(data: MutableList<D>,
              selectionListener: (String) -> Unit,
              stringMapper: (D) -> String) : this(data, selectionListener, {}, stringMapper)

  var selectedPosition: Int? = null
  protected val deselectSubject = PublishSubject.create<Boolean>()
  var selectedItem: String? = null

  fun update(newData: List<D>) {
    data.clear()
    data.addAll(newData)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent)

  abstract fun createViewHolder(parent: ViewGroup): VH

  override fun getItemCount() = data.size

  override fun onBindViewHolder(holder: VH, position: Int) {
    // A row counts as selected only when selectedPosition is set and equals position; with
    // selectedPosition 2, only the holder bound at 2 gets true.
    holder.update(selectedPosition != null && position == selectedPosition,
        stringMapper.invoke(data[position]),
        createSelectionListener(position),
        createDeselectionListener())
  }

  protected fun createDeselectionListener(): () -> Unit {
    return { ->
      selectedPosition = null
      selectedItem = null
      deselectionListener.invoke()
    }
  }

  protected fun createSelectionListener(position: Int): (String) -> Unit {
    // Captures the position at bind time, so the selection stored is the row index the holder was
    // last bound to.
    return { item: String ->
      selectedPosition = position
      selectedItem = item
      selectionListener.invoke(item)
    }
  }

  // Resets the selection from outside any holder and calls deselectionListener even when nothing
  // was selected.
  fun clearSelections() {
    selectedItem = null
    selectedPosition = null
    deselectionListener.invoke()
  }

  override fun onViewRecycled(holder: VH) {
    super.onViewRecycled(holder)
    holder.recycle()
  }
}
