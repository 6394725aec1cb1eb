/*
 * RecyclerView adapter that keeps three lists: every swatch given to it, the selected ones, and
 * the ones on display. It expands and collapses by copying allSwatches into visibleSwatches or
 * clearing it, so the item count is zero while collapsed. Each bound row gets a checkbox listener
 * that adds its swatch to the selection or removes it, then reports the whole selection.
 * updateSwatches rebuilds the state only when the incoming ids differ from the stored ones.
 */
package app.mad.libs.uicomponents.options.filter.checkbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.util.bindView

class CheckboxFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val allSwatches = mutableListOf<CheckboxData>()
    private val selectedSwatches = mutableListOf<CheckboxData>()
    private val visibleSwatches = mutableListOf<CheckboxData>()
    private var clickedListener: SwatchListUpdatedListener? = null

    override fun getItemCount(): Int {
        return visibleSwatches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(app.mad.libs.uicomponents.R.layout.filter_swatch_item_checkbox, parent, false)
        return FilterCheckboxViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterCheckboxViewHolder -> {
                val swatch = visibleSwatches[position]
                // The listener captures this position's swatch and replaces the one the holder had
                // from an earlier binding.
                holder.checkbox.setSelectionListener(object : StandardCheckbox.SelectionListener {
                    override fun selectStateUpdated(selected: Boolean) {
                        selectSwatch(swatch, selected)
                    }
                })
                // The checked state comes from membership in selectedSwatches, so it depends on
                // how CheckboxData defines equality.
                holder.update(visibleSwatches[position], selectedSwatches.contains(visibleSwatches[position]))
                holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.context, app.mad.libs.uicomponents.R.anim.fade_in))
            }
        }
    }

    fun hide() {
        // The size is read before clearing so that the removal notice covers every row that was
        // showing.
        val oldSize = visibleSwatches.size
        visibleSwatches.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    fun show() {
        // Clearing first means that calling show while already expanded does not add duplicate
        // rows.
        val oldSize = visibleSwatches.size
        visibleSwatches.clear()
        notifyItemRangeRemoved(0, oldSize)
        this.visibleSwatches.addAll(this.allSwatches)
        notifyItemRangeInserted(0, visibleSwatches.size)
    }

    fun updateSwatches(swatches: List<CheckboxData>, hidden: Boolean) {
        // True when the sizes differ or when any id at the same index differs. The index check
        // runs only when the sizes are equal. Because order matters, stored ids [1,2] against
        // incoming [2,1] count as changed, while incoming [1,2] with different isSelected flags
        // count as unchanged and keep the current selection.
        val check = !(swatches.size == this.allSwatches.size) || swatches.filterIndexed { index, checkboxData -> checkboxData.id != this.allSwatches[index].id }.isNotEmpty()
        if (check) {
            this.selectedSwatches.clear()
            // The selection is rebuilt from the incoming isSelected flags, which drops any earlier
            // choices.
            this.selectedSwatches.addAll(swatches.filter { it.isSelected })
            this.allSwatches.clear()
            this.allSwatches.addAll(swatches)
            hide()
            if (!hidden) {
                // show then clears these rows and adds them again from allSwatches, which now
                // holds the same swatches.
                this.visibleSwatches.addAll(swatches)
                notifyItemRangeInserted(0, visibleSwatches.size)
                show()
            }
        }
    }

    private fun selectSwatch(swatch: CheckboxData, selected: Boolean) {
        if (selected) {
            selectedSwatches.add(swatch)
        } else {
            selectedSwatches.remove(swatch)
        }
        // The listener gets the adapter's own selectedSwatches list after every single toggle.
        clickedListener?.swatchesUpdated(selectedSwatches)
    }

    fun resetItems() {
        // Rebinding makes every checkbox show unchecked, and no listener is told about it.
        selectedSwatches.clear()
        notifyDataSetChanged()
    }


    fun setSwatchListUpdatedListener(listener: SwatchListUpdatedListener) {
        clickedListener = listener
    }

    interface SwatchListUpdatedListener {
        fun swatchesUpdated(swatches: List<CheckboxData>)
    }

    private class FilterCheckboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val checkbox by bindView<StandardCheckbox>(R.id.checkbox)

        fun update(swatch: CheckboxData, isActive: Boolean) {
            //show or hide count
            if (swatch.count != null) {
                checkbox.setText("${swatch.name} (${swatch.count})")
            } else {
                checkbox.setText("${swatch.name}")
            }
            // The row is checked if it is in the current selection.
            checkbox.setSelectStatus(isActive)

        }
    }
}
