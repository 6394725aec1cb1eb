/*
 * Provides a list row whose selection flips on every click, so several rows in one list can be
 * selected at once. setupSelection first shows the bound state, then keeps the local selected
 * flag, the visual tick and the listeners in step on each click.
 */
package app.mad.libs.mageclient.framework.ui.recycler.string

import android.view.View
import empower.mrp.mad.apps.shared.framework.ui.recycler.string.StringViewHolder
import io.reactivex.subjects.PublishSubject

open class MultiStringViewHolder(
    itemView: View,
    textViewRef: Int,
    selectionTickRef: Int? = null,
    deselectSubject: PublishSubject<Boolean>? = null
) : StringViewHolder(itemView, textViewRef, selectionTickRef, deselectSubject) {

    override fun setupSelection(
        isSelected: Boolean,
        deselectSubject: PublishSubject<Boolean>?,
        selectionListener: ((String) -> Unit),
        deselectionListener: (() -> Unit),
        label: String
    ) {
        // The flag is set before the click handler is attached, so the first click toggles from
        // the bound state rather than a stale one.
        selected = isSelected
        if (isSelected) select() else deselect()
        // Each click toggles this item's selection state
        itemView.setOnClickListener {
            if (!selected) {
                selectionListener.invoke(label)
                select()
                selected = true
            } else {
                deselectionListener.invoke()
                deselect()
                selected = false
            }
        }
    }

}
