/*
 * Keeps a set of selected positions beside StringAdapter's data. Each bound row gets its selected
 * state and two callbacks that edit the set and report the new selection. The single-selection
 * listener passed to the parent does nothing.
 */
package app.mad.libs.mageclient.framework.ui.recycler.string

import empower.mrp.mad.apps.shared.framework.ui.recycler.string.StringAdapter

/**
 * The many-selection form of StringAdapter: each row toggles on its own, and the listener gets the
 * labels of all selected rows, in list order, after every change.
 */
abstract class MultiStringAdapter<D, VH : MultiStringViewHolder>(
    data: List<D>,
    private var multiSelectionListener: (List<String>) -> Unit,
    stringMapper: (D) -> String
) : StringAdapter<D, VH>(data.toMutableList(), {}, stringMapper) {

    // Sorted, so selectedStrings lists labels in row order and duplicates collapse; positions are
    // not shifted when the data changes.
    private val selectedIndices = sortedSetOf<Int>()

    fun setMultiSelectionListener(listener: (List<String>) -> Unit) {
        multiSelectionListener = listener
    }

    /**
     * Replaces the selection; rows are redrawn by the next update.
     */
    fun selectIndices(indices: List<Int>) {
        selectedIndices.clear()
        selectedIndices.addAll(indices)
    }

    // Indices beyond the data are skipped: {1, 5} with 3 items gives only the label of item 1.
    fun selectedStrings(): List<String> =
        selectedIndices.filter { it < data.size }.map { stringMapper(data[it]) }

    fun clear() {
        selectedIndices.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.update(
            position in selectedIndices,
            stringMapper(data[position]),
            { selectedIndices.add(position); multiSelectionListener(selectedStrings()) },
            { selectedIndices.remove(position); multiSelectionListener(selectedStrings()) }
        )
    }
}
