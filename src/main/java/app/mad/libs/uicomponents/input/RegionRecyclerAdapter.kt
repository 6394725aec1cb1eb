/*
 * Shows a list of plain strings as rows and puts a tick beside the one selected row. updateOptions
 * replaces the whole list. A tap on a row goes through selectOption, which records the row index
 * in selectedOption. It then redraws the newly ticked row and the previously ticked row, and hands
 * the row's string to the callback registered with setOnOptionSelected. clearSelection removes the
 * tick without calling the callback.
 */
package app.mad.libs.uicomponents.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

class RegionRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var optionSelectedListener: OptionSelectedListener? = null

    private val options = mutableListOf<String>()
    /**
     * Index into options of the ticked row, or null when no row is ticked; it is public, so
     * callers can read it or preset it before binding.
     */
    var selectedOption: Int? = null

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standard_dropdown_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            // The click handler captures the position passed to this bind call and reads the
            // string at that index when the row is tapped.
            holder.itemView.setOnClickListener {
                selectOption(position, options[position])
            }
            holder.update(options[position], selectedOption == position)
        }
    }

    fun updateOptions(regions: List<String>) {
        options.clear()
        options.addAll(regions)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedOption?.let {
            selectedOption = null
            // Only the row that was ticked is redrawn, so its tick turns invisible; with no
            // selection nothing is notified.
            notifyItemChanged(it)
        }
    }

    /**
     * Both rows are redrawn so only one tick stays visible; moving from row 2 to row 5 notifies 5,
     * then 2. Tapping the row that is already ticked notifies that row twice and still calls the
     * callback.
     */
    private fun selectOption(index: Int, value: String) {
        val oldSelection = selectedOption
        selectedOption = index
        selectedOption?.let { notifyItemChanged(it) }
        oldSelection?.let { notifyItemChanged(it) }
        optionSelectedListener?.optionSelected(value)
    }

    /**
     * Wraps the lambda in the internal listener interface, replacing any callback set before.
     */
    fun setOnOptionSelected(f: (String) -> Unit) {
        optionSelectedListener = object : OptionSelectedListener {
            override fun optionSelected(country: String) {
                f.invoke(country)
            }
        }
    }

    internal interface OptionSelectedListener {
        fun optionSelected(country: String)
    }

    private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optionText: AppCompatTextView by bindView(R.id.option_text)
        val optionTick: AppCompatImageView by bindView(R.id.option_tick)

        fun update(option: String, isActive: Boolean) {
            optionText.text = option
            setActive(isActive)
        }

        fun setActive(active: Boolean) {
            optionTick.visibility = if (active) View.VISIBLE else View.INVISIBLE
        }
    }
}
