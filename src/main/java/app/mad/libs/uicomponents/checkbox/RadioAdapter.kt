/*
 * Backs a RecyclerView list in which at most one row is marked selected, with rows built by a
 * pluggable ViewHolderBuilder. The selection is kept in two places: selectedOptionPosition, read
 * whenever a row is bound, and a BehaviorSubject that each view holder subscribes to when created,
 * so every live row switches its indicator on each new pick. Clicks and the single-option
 * autoselect go through selectOption; the update and clear methods only change the stored position
 * and rebind every row.
 */
package app.mad.libs.uicomponents.checkbox

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class RadioAdapter<T>(
    private val viewHolderBuilder: ViewHolderBuilder<T>
) : RecyclerView.Adapter<RadioAdapter.BaseRadioViewHolder<T>>() {

    private val allOptions = mutableListOf<T>()
    private var selectedOptionPosition: Int? = null
    private var clickedListener: OptionClickedListener<T>? = null
    /**
     * Replays its latest position to each new subscriber, so a holder created after a pick starts
     * in step with it.
     */
    private var selectionSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private var cleared = false

    override fun getItemCount(): Int {
        return allOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRadioViewHolder<T> {
        val viewHolder = viewHolderBuilder.buildViewHolder(parent)
        // Subscribed once per holder, not once per bind; the holder compares each emitted position
        // with the index it was last bound to.
        viewHolder.setup(selectionSubject)
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseRadioViewHolder<T>, position: Int) {
        val option = allOptions[position]
        // The position is captured at bind time, and the listener is replaced on each rebind.
        holder.itemView.setOnClickListener {
            selectOption(holder, option, position)
            selectedOptionPosition = position
        }

        holder.update(position, option, selectedOptionPosition == position)

        // If only one option is available, autoselect it, unless the selection has just been cleared.
        if (allOptions.size == 1 && position == 0 && !cleared) {
            // Runs on every bind of the lone row, so the click listener is called again each time
            // the list is rebound while not cleared.
            selectOption(holder, option, position)
            selectedOptionPosition = position
        }
    }

    private fun selectOption(
        holder: BaseRadioViewHolder<T>,
        option: T,
        position: Int
    ) {
        holder.setActive(true)
        cleared = false
        // Other rows turn off when they receive this position, observed on the main thread.
        selectionSubject.onNext(position)
        clickedListener?.optionSelected(option, position)
    }

    fun updateOptions(
        options: List<T>
    ) {
        allOptions.clear()
        allOptions.addAll(options)
        notifyDataSetChanged()
    }

    fun updateOptionsWithSelectedState(options: List<Pair<T, Boolean>>) {
        allOptions.clear()
        allOptions.addAll(options.map { it.first })
        // The first true wins: [(a,false),(b,true),(c,true)] gives 1; with no true at all, the
        // earlier selected position stays as it was.
        val selectedIndex = options.map { it.second }.indexOf(true)
        if (selectedIndex > -1)
            this.selectedOptionPosition = selectedIndex
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedOptionPosition = null
        cleared = true
        notifyDataSetChanged()
    }

    fun setOnOptionClicked(function: (T, Int) -> Unit) {
        clickedListener = object : OptionClickedListener<T> {
            override fun optionSelected(option: T, optionIndex: Int) {
                function(option, optionIndex)
            }
        }
    }

    abstract class BaseRadioViewHolder<in T>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        abstract fun radioButtonView(): View

        abstract fun onUpdate(option: T)

        private var disposable: Disposable? = null
        /**
         * Null until the first update, so a holder that was never bound matches no emitted
         * position.
         */
        protected var index: Int? = null

        private var skipDeselection = false

        fun setup(selectionSubject: Observable<Int>) {
            // Dropping any earlier subscription keeps a repeated setup from leaving two live ones.
            disposable?.dispose()
            disposable = selectionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newCheckIndex ->
                        if (newCheckIndex == index) {
                            setActive(true)
                        } else {
                            setActive(false)
                        }
                    },
                    {

                    }
                )
        }

        open fun update(index: Int, option: T, isActive: Boolean) {
            onUpdate(option)
            this.index = index
            setActive(isActive)
        }

        fun setActive(isActive: Boolean) {
            radioButtonView().visibility = if (isActive) View.VISIBLE else View.GONE
        }
    }

    abstract class ViewHolderBuilder<in T> {
        abstract fun buildViewHolder(parent: ViewGroup): BaseRadioViewHolder<T>
    }

    interface OptionClickedListener<T> {
        fun optionSelected(option: T, optionIndex: Int)
    }
}
