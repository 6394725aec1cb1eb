/*
 * Binds a text label to a RecyclerView row and toggles an optional tick view when the row is
 * clicked. update applies the selection state first and then sets the label. When a shared
 * PublishSubject and a tick id are both given, each holder subscribes to the subject, so a click
 * on any row clears the tick on every subscribed row. recycle disposes that subscription.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import za.callelix.mrp.util.rx.observer.EnhancedObserver

open class StringViewHolder(
    itemView: View,
    val textViewRef: Int,
    val selectionTickRef: Int? = null,
    val deselectSubject: PublishSubject<Boolean>? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the subscription from the most recent setupSelection call. Each call replaces it, so
     * recycle disposes only the latest one.
     */
    protected var observer: EnhancedObserver<Boolean>? = null
    /**
     * Local toggle state that the click listener reads. Every select or deselect path updates it
     * together with the tick.
     */
    protected var selected = false

    open fun update(
        isSelected: Boolean,
        label: String,
        selectionListener: (String) -> Unit,
        deselectionListener: () -> Unit = {}
    ) {
        setupSelection(
            isSelected,
            deselectSubject,
            selectionListener,
            deselectionListener,
            label
        )
        setupText(label)
    }

    protected open fun setupText(label: String) {
        itemView.findViewById<TextView?>(textViewRef)?.text = label
    }

    protected fun selectionTick(): View? {
        return selectionTickRef?.let { itemView.findViewById<View>(it) }
    }

    /**
     * Setup selection functionality, can be overridden by subclasses
     */
    protected open fun setupSelection(
        isSelected: Boolean,
        deselectSubject: PublishSubject<Boolean>?,
        selectionListener: ((String) -> Unit),
        deselectionListener: (() -> Unit),
        label: String
    ) {

        selected = isSelected

        if (isSelected) select() else deselect()

        // The holder subscribes only when a tick id exists. Any emitted value, true or false,
        // clears this row's tick and calls deselectionListener.
        deselectSubject?.let { subject ->
            selectionTickRef?.let {
                observer =
                    object : EnhancedObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            deselectionListener()
                            deselect()
                            selected = false
                        }

                        override fun onComplete() {}
                    }
                subject.subscribe(observer!!)
            }
        }

        itemView.setOnClickListener {

            if (!selected) {
                // The subject emits before this row selects itself, so other rows, and this row if
                // it is subscribed, clear first; select then shows this tick again. For example,
                // if row A is ticked and B is tapped, A clears and then B ticks.
                deselectSubject?.onNext(true)
                selectionListener(label)
                select()
                selected = true
            } else {
                deselectSubject?.onNext(false)
                deselectionListener()
                deselect()
                selected = false
            }
        }

    }

    /**
     * Disposing the observer stops a recycled row from reacting to clicks on other rows.
     */
    open fun recycle(){
        observer?.let {
            it.dispose()
        }
    }

    protected open fun deselect() {
        selectionTickRef?.let {
            selectionItem(it)?.visibility = View.GONE
        }
    }

    protected open fun select() {
        selectionTickRef?.let {
            selectionItem(it)?.visibility = View.VISIBLE
        }
    }

    protected fun selectionItem(selectionTickRef: Int): View? = itemView.findViewById(selectionTickRef)

    protected fun textItem(): TextView? = itemView.findViewById(textViewRef)

}
