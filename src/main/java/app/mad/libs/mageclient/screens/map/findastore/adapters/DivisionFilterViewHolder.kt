/*
 * Fills one shared checkbox-filter row from either store divisions or physical-store filter
 * attributes. Each item becomes a CheckboxData whose id lets the owning adapter map a tick back to
 * its source. Adapters call setDivisions or setFilters when binding, then setListener to receive
 * swatch list changes. reset passes straight through to the CheckboxFilter widget.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter

class DivisionFilterViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val Layout = R.layout.store_locator_filter_item
    }

    private val filters: CheckboxFilter by bindView(R.id.filters)

    /**
     * Each division gets an id of its toString text and a label with its store count, so a
     * division with 12 stores shows as its name plus " (12)". Every box starts ticked.
     */
    fun setDivisions(divisions: List<Pair<Division, Int>>) {
        filters.setTitle("STORES")
        filters.updateWithSwatches(divisions.map { (division, count) ->
            CheckboxData(
                id = division.toString(),
                name = "$division ($count)",
                isSelected = true
            )
        }, isHidden = false)
    }

    fun setFilters(physicalFilters: List<PhysicalStoreFilterAttribute>) {
        filters.setTitle("FILTERS")
        // Attributes with a null value are dropped. One with a value but no count is labelled with
        // the value alone, otherwise the label is the value plus the count in brackets. Every box
        // starts unticked, and its id is the code as text.
        filters.updateWithSwatches(physicalFilters.mapNotNull { filter ->
            if (filter.count != null && filter.value != null) {
                CheckboxData(
                    id = filter.code.toString(),
                    name = "${filter.value} (${filter.count})",
                    isSelected = false
                )
            } else filter.value?.let { value ->
                CheckboxData(
                    id = filter.code.toString(),
                    name = value,
                    isSelected = false
                )
            }
        }, isHidden = false)
    }

    fun reset() = filters.reset()

    fun setListener(listener: CheckboxFilter.SwatchListUpdatedListener) {
        filters.setSwatchListUpdatedListener(listener)
    }
}
