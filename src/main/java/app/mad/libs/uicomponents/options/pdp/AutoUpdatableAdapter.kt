/*
 * Gives any RecyclerView adapter that implements it a way to diff an old and a new list with
 * DiffUtil and send itself only the resulting notifications.
 */
package app.mad.libs.uicomponents.options.pdp

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AutoUpdatableAdapter {
    fun <T> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return compare(old[oldItemPosition], new[newItemPosition])
            }

            // Identity comes from the caller's lambda but contents use equals, so a same-identity
            // item with changed data gets a change rather than a remove and insert.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition] == new[newItemPosition]
            }

            override fun getOldListSize(): Int {
                return old.size
            }

            override fun getNewListSize(): Int {
                return new.size
            }
        })
        diff.dispatchUpdatesTo(this)
    }
}
