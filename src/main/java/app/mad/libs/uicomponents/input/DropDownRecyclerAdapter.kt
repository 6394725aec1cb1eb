/*
 * A single-choice list of caller-supplied labels that ticks at most one row per tap and reports
 * that row's index and label. updateOptions replaces the rows and clears the choice.
 * setCurrentGender preselects a row by label without notifying the listener. Taps go through
 * selectOption, which unticks the holder remembered in selectedOptionView, ticks the tapped one
 * and calls the listener set by setOnOptionSelected.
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

class DropDownRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val options = mutableListOf<String>()
    private var selectedOptionView: OptionViewHolder? = null

    /**
     * Index and label of the chosen row, or null; drawing compares only the index, so a repeated
     * label ticks only the chosen index.
     */
    var selectedOption: Pair<Int, String>? = null

    override fun getItemCount(): Int {
        return options.size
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standard_dropdown_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            holder.itemView.setOnClickListener {
                selectOption(holder, position, options[position])
            }
            holder.update(options[position], (selectedOption?.first == position))
            // Keeps the holder showing the chosen row so the next tap can untick it.
            if (selectedOption?.first == position) selectedOptionView = holder
        }
    }

    /**
     * Copies the list, so later changes to optionsList are not seen; any choice is dropped and
     * every row redraws unticked.
     */
    fun updateOptions(optionsList: List<String>) {
        options.clear()
        options.addAll(optionsList)
        selectedOption = null
        notifyDataSetChanged()
    }

    private fun selectOption(holder: OptionViewHolder, index: Int, value: String) {
        // Untick the holder last bound or tapped as the selection first, so taps leave at most one
        // tick showing, also after setCurrentGender or recycling.
        selectedOptionView?.setActive(false)
        selectedOptionView = holder
        selectedOption = index to value
        // The listener is called before this holder is ticked; with no listener set, only the tick
        // moves.
        optionSelectedListener?.optionSelected(index, value)
        holder.setActive(true)
    }

    private var optionSelectedListener: OptionSelectedListener? = null

    interface OptionSelectedListener {
        fun optionSelected(optionId: Int, optionValue: String)
    }

    fun setOnOptionSelected(f: (Int, String) -> Unit) {
        optionSelectedListener = object : OptionSelectedListener {
            override fun optionSelected(optionId: Int, optionValue: String) {
                f(optionId, optionValue)
            }
        }
    }

    /**
     * indexOf picks the first matching label; if the label is absent, -1 leaves the current choice
     * as it is, yet all rows still rebind. No listener call is made.
     */
    fun setCurrentGender(gender: String){
        options.indexOf(gender).let {
            if(it >= 0){
                selectedOption = it to gender
            }
        }
        notifyDataSetChanged()
    }

}
