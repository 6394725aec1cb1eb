/*
 * These helpers search the children currently attached to a RecyclerView, from last to first, and
 * return the first match by type or by view id, or null.
 */
package app.mad.libs.mageclient.framework.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

inline fun <reified V : View> RecyclerView.recyclerChildViewOfType(): V? {
	return (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it is V } as V?
}

fun RecyclerView.recyclerChildViewWithId(id: Int): View? {
	return (childCount - 1  downTo  0).map { getChildAt(it) }.firstOrNull { it.id == id }
}

inline fun <reified V : View> RecyclerView.ViewHolder.itemViewAs(): V = itemView as V
