/*
 * Backs a dropdown of divisions and inflates each row with an inflater scoped to that row's
 * division. Callers load rows through update, which drops the ignored divisions. getView either
 * hands a matching recycled view to onViewRefreshed, or inflates a new view and passes it through
 * setupView, which subclasses can override.
 */
package app.mad.libs.mageclient.util.division

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.context.ScopedContext

open class DivisionalListAdapter(
    private val layout: Int,
    context: Context,
    private val divisionsToIgnore: List<Division>,
    private val onViewRefreshed: ((View, Division) -> Unit)? = null,
    private val onViewInflated: ((View, Division) -> Unit)? = null
) : ArrayAdapter<Division>(context, android.R.layout.simple_dropdown_item_1line, ArrayList()) {
    fun update(divisions: List<Division>) {
        clear()
        // Matching uses equality through contains, so every entry equal to an ignored division is
        // dropped. An empty ignore list keeps all entries.
        addAll(divisions.filterNot { d -> divisionsToIgnore.contains(d) })
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A null item at this position is treated as Division.Apparel.
        val division = getItem(position) ?: Division.Apparel
        // Reuse the recycled view only when it was inflated for the same division
        if (convertView != null && ScopedContext.divisionFromContext(convertView.context) == division) {
            onViewRefreshed?.invoke(convertView, division)
            return convertView
        }

        return inflate(ScopedContext.createLayoutInflater(parent.context, division)).also {
            setupView(it, division)
        }
    }

    fun inflate(scopedInflater: LayoutInflater): View {
        return scopedInflater.inflate(layout, null)
    }

    open fun setupView(view: View, division: Division) {
        onViewInflated?.invoke(view, division)
    }
}
