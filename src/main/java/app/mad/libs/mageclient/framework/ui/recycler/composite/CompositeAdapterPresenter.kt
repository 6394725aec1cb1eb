package app.mad.libs.mageclient.framework.ui.recycler.composite

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.callback.BusyListener

import za.callelix.mrp.util.rx.observer.EnhancedObserver

/**
 * The presenter attached to the composite adapter.  Also handles busy states and provides the subclass
 * RecyclerView.ViewHolder for any subclasses of the CompositeAdapter to put the data on the UI.
 *
 * To use as either multiple adapters to one list, or multi layout types, pass in what a single data object represents
 * (for example a page on a pager).
 */
abstract class CompositeAdapterPresenter<T> {

    var adapter: CompositeAdapter? = null
    var busy: Boolean = false
        protected set

    /**
     * Each entry is a BusyListener.listener. Adding the same one twice calls it twice per change.
     */
    var busyListeners: MutableList<(Boolean) -> Unit> = mutableListOf()

    val data: MutableList<T> = mutableListOf()

    abstract fun bindData(holder: RecyclerView.ViewHolder, position: Int)

    protected open fun load() { /* no-op by default override if required */ }

    open fun itemCount(): Int = data.size

    protected fun defaultObservableSubscriber() = object : EnhancedObserver<List<T>>() {
        override fun onNext(t: List<T>) {
            dataReceived(t)
        }

        override fun onComplete() {
            //no op
        }
    }

    protected open fun dataReceived(t: List<T>) {
        // Replaces the data rather than appending, so an empty list clears it. Without an adapter
        // the change is stored but not shown.
        data.clear()
        data.addAll(t)
        adapter?.notifyDataSetChanged()
    }

    fun takeAdapter(adapter: CompositeAdapter) {
        this.adapter = adapter
        // The adapter is set before load runs, so data delivered synchronously can already notify
        // it.
        load()
    }

    /**
     * Called when the view is detached use if required. SHOULD always have a default call in your presenter
     */
    fun detached() {
        // Only listeners are dropped. The adapter and data are kept.
        busyListeners.clear()
    }

    protected fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Called when the view is attached use if required. SHOULD always have a default call in your presenter
     */
    fun attached() {
    }

    protected open fun busy() {
        busy = true
        // The flag is set before listeners run, so they see the new state.
        busyListeners.forEach { it.invoke(true) }
    }

    protected open fun idle() {
        busy = false
        busyListeners.forEach { it.invoke(false) }
    }

    fun addBusyListener(busyListener: BusyListener) {
        this.busyListeners.add(busyListener.listener)
    }
}
