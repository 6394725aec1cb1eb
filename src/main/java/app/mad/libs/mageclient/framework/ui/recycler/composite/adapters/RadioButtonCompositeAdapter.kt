package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Composite adapter for handling data that represents a single select radio button list.
 *
 * May have either a header or a footer or both depending on the constructor parameters.
 *
 * Selection state is maintained internally and is handled by the [RadioButtonViewHolder] type defined inside this composite.
 * Theres a listener you can attach to get the position of an option that has been clicked.
 */
abstract class RadioButtonCompositeAdapter<T>(
    recyclerAdapter: CompositeRecyclerAdapter,
    protected val hasHeader: Boolean,
    protected val hasFooter: Boolean
) : CompositeAdapter(recyclerAdapter) {

    private val options = mutableListOf<T>()
    private var clickedListener: OptionClickedListener<T>? = null
    /**
     * Holds an adapter position, with the header offset included, not an option index.
     */
    protected var selectedOptionPosition: Int? = null
        private set
    /**
     * A BehaviorSubject replays the latest value to each new subscriber, so a rebound holder
     * receives the current selection. It carries adapter positions, or -1 once cleared.
     */
    private var selectionSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    /**
     * With a header, row 0 is the header, so an adapter position minus this offset gives the
     * option index. For example, position 3 maps to options[2].
     */
    var offset = if (hasHeader) 1 else 0
    var shown = true

    interface OptionClickedListener<T> {
        fun optionSelected(option: T, optionIndex: Int)
    }

    override fun itemCount(): Int {
        // A hidden composite reports no rows at all. Otherwise the header and footer each add one
        // row to the base count, so 4 options with both give 6.
        return if (!shown) (0) else super.itemCount() + (if (hasHeader) (1) else (0)) + (if (hasFooter) (1) else (0))
    }

    override fun dataList(): List<T> {
        return options
    }

    /**
     * Update the backing data for this composite with the input options and update all internal state as necessary.
     *
     * @param data                  The set of options that this composite should represent.
     * @param selectedItemIndex     The index of the option that should be considered 'selected' initially or null if nothing should be selected
     */
    open fun update(data: List<T>, selectedItemIndex: Int? = null) {
        this.options.clear()
        this.options.addAll(data)

        // Only update the internal selected state info if the input state is 'valid'
        if (selectedItemIndex != null && selectedItemIndex >= 0 && selectedItemIndex < this.options.size) {
            if (hasHeader) {
                // If has a header then offset the internal index position by 1
                this.selectedOptionPosition = selectedItemIndex + 1
            } else {
                this.selectedOptionPosition = selectedItemIndex
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Update the backing data for this composite with the input options and update all internal state as necessary.
     *
     * @param options           Set of [Pair]s where the left value is the option the right value is a boolean indicating if the option is selected, only one value should be marked as selected
     */
    fun updateOptionsWithSelectedState(options: List<Pair<T, Boolean>>) {
        this.options.clear()
        this.options.addAll(options.map { it.first })


        val isSelectedOptions = options.map { it.second }
        // indexOf takes the first option marked true and ignores any later ones. If none is marked
        // it gives -1, and the previous selection stays.
        val selectedItemIndex = isSelectedOptions.indexOf(true)

        // Only update the internal selected state info if the input state is 'valid'
        if (selectedItemIndex >= 0) {
            // If has a header then offset the internal index position by 1
            this.selectedOptionPosition = if (hasHeader) selectedItemIndex + 1 else selectedItemIndex
        }

        notifyDataSetChanged()
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RadioButtonViewHolder<*>) {
            // Converts the header-inclusive position into an index into options.
            val option = options[position - offset]
            viewHolder.itemView.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                (viewHolder as RadioButtonViewHolder<T>).setActive(true)
                // Broadcasting lets every subscribed holder compare the new value with its own
                // index, so the previously active row hides its button.
                selectionSubject.onNext(position)
                // The listener receives the adapter position, header offset included, not the
                // option index.
                clickedListener?.optionSelected(option, position)
                // Stored so that later rebinds mark this row as active.
                selectedOptionPosition = position
            }
            @Suppress("UNCHECKED_CAST")
            (viewHolder as RadioButtonViewHolder<T>).update(selectionSubject, position, option, (selectedOptionPosition != null && selectedOptionPosition == position))
        }
    }

    /**
     * Sets a listener for when an option entry has been clicked. Entry of [options] provided in [update] will be returned along with
     * its position.
     */
    fun setOnOptionClicked(function: (T, Int) -> Unit) {
        clickedListener = object : OptionClickedListener<T> {
            override fun optionSelected(option: T, optionIndex: Int) {
                function.invoke(option, optionIndex)
            }
        }
    }

    /**
     * Clear the selected option within the adapter.
     */
    fun clearSelection() {
        selectedOptionPosition = null

        // Internal selection Observable updated and listeners notified
        selectionSubject.onNext(-1)

        this.notifyDataSetChanged()
    }

    /**
     * Base implementation for a view holder that shows a radio button.
     * Takes care of updating the selection state of the view and calls [onUpdate] to bind data as necessary.
     */
    abstract class RadioButtonViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The index of the option this holder represents, used to determine if the option selection state has changed.
         */
        protected var index: Int? = null
        private var disposable: Disposable? = null
        private var skipDeselection = false

        /**
         * Update the index and selection state of the view, binding the [option] with the input.
         */
        fun update(selectionSubject: BehaviorSubject<Int>, index: Int, option: T, isActive: Boolean) {
            onUpdate(option)
            this.index = index
            setActive(isActive)
            setup(selectionSubject)
        }

        /**
         * Call whenever the selection state has changed.
         * NOTE: only one view holder should ever be selected at one time.
         */
        fun setActive(isActive: Boolean) {
            radioButtonView().visibility = if (isActive) View.VISIBLE else View.GONE
        }

        /**
         * Bind the inpt [option] to the view holder, make necessary changes if the exact same view holder instance is reused for a different set of data.
         */
        abstract fun onUpdate(option: T)

        /**
         * Get the raw radio button view for this view holder.
         */
        abstract fun radioButtonView(): View

        fun setup(selectionSubject: Observable<Int>) {
            // Holders are recycled, so the old subscription is disposed first. Otherwise it would
            // keep toggling this view for its previous index.
            disposable?.dispose()

            // View visibility may only be changed on the main thread.
            disposable = selectionSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ newSelection: Int ->
                        if (newSelection == index) {
                            setActive(true)
                        } else {
                            setActive(false)
                        }
                    }, { /* Safe to ignore errors with subscriptions to the observers */ })
        }
    }
}
