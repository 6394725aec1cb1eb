/*
 * Shows the second element of every pair from countries() as a single-choice list, with at most
 * one row ticked, and reports the whole matching pair when a row is tapped. The rows are filled
 * once, at construction. onBindViewHolder draws the tick from selectedOption and remembers the
 * ticked holder in selectedOptionView. On each tap, selectOption clears that holder, replaces it
 * with the tapped one and passes the pair to the listener that setOnOptionSelected wraps.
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
import app.mad.libs.uicomponents.util.countries

class CountryCodeRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row labels in list order; a row's index here is the index stored in selectedOption.
     */
    private val options = mutableListOf<String>()
    private var selectedOptionView: OptionViewHolder? = null

    /**
     * Row index and label of the chosen row, or null when nothing is chosen; binding compares only
     * the index.
     */
    var selectedOption: Pair<Int, String>? = null

    init {
        updateOptions()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.standard_dropdown_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            holder.itemView.setOnClickListener {
                selectOption(holder, position, options[position])
            }
            holder.update(options[position], selectedOption?.first == position)
            // Records the holder now showing the chosen row so the next tap can untick it.
            if (selectedOption?.first == position) selectedOptionView = holder
        }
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

    private fun updateOptions() {
        options.clear()
        options.addAll(countries().map { it.second })
        selectedOption = null
        notifyDataSetChanged()
    }

    private fun selectOption(holder: OptionViewHolder, index: Int, value: String) {
        // Untick the holder last bound or tapped as the selection before ticking this one, so taps
        // leave at most one tick showing even after scrolling has recycled the first tapped holder.
        selectedOptionView?.setActive(false)
        selectedOptionView = holder
        selectedOption = index to value
        // Finds the first pair whose second element equals the tapped label; with no match, or no
        // listener set, nothing is reported but the tick still moves.
        countries().firstOrNull { it.second == value }?.let { country ->
            optionSelectedListener?.optionSelected(country)
        }
        holder.setActive(true)
    }

    private var optionSelectedListener: OptionSelectedListener? = null

    interface OptionSelectedListener {
        fun optionSelected(country: Pair<String, String>)
    }

    /**
     * Wraps the lambda in an OptionSelectedListener, replacing any earlier one; f receives the
     * pair's first and second elements in that order.
     */
    fun setOnOptionSelected(f: (String, String) -> Unit) {
        optionSelectedListener = object : CountryCodeRecyclerAdapter.OptionSelectedListener {
            override fun optionSelected(country: Pair<String, String>) {
                f(country.first, country.second)
            }
        }
    }
}
