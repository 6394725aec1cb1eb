/*
 * Adds a busy flag to the presenter: load marks it busy, and arriving data or an error marks it
 * idle, each time calling every registered listener with the new value. takeAdapter sets the
 * adapter and then calls load, so listeners added before it see the busy signal; detached drops
 * all listeners.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAdapterPresenter<T, V : RecyclerView.ViewHolder> : AbstractRecyclerAdapterPresenter<T, V>() {

  var busyListeners = mutableListOf<(Boolean) -> Unit>()

  var busy: Boolean = false
    protected set

  override fun load() {
    super.load()
    busy()
  }

  override fun dataReceived(t: List<T>) {
    super.dataReceived(t)
    idle()
  }

  override fun errorFetchingData(error: Throwable) {
    super.errorFetchingData(error)
    idle()
  }

  protected open fun busy() {
    busy = true
    busyListeners.forEach { it.invoke(true) }
  }

  protected open fun idle() {
    busy = false
    busyListeners.forEach { it.invoke(false) }
  }

  override fun detached() {
    busyListeners.clear()
    super.detached()
  }

  fun addBusyListener(listener: (Boolean) -> Unit) {
    busyListeners.add(listener)
  }

  open fun takeAdapter(adapter: RecyclerView.Adapter<V>) {
    this.adapter = adapter
    load()
  }
}
