/*
 * Holds the item list behind a RecyclerView adapter and refreshes that adapter whenever the list
 * is replaced. The subscriber from defaultObservableSubscriber sends each emitted list to
 * dataReceived and each error to errorFetchingData. Both methods rewrite data in place and call
 * notifyDataSetChanged if an adapter is set.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import za.callelix.mrp.util.rx.observer.EnhancedObserver

abstract class AbstractRecyclerAdapterPresenter<T, V: RecyclerView.ViewHolder> {

  var adapter: RecyclerView.Adapter<V>? = null

  var data = mutableListOf<T>()

  abstract fun bindData(holder: V, position: Int)

  open fun attached() {}
  open fun detached(){}

  open fun itemCount() = data.size

  protected fun defaultObservableSubscriber(): EnhancedObserver<List<T>> {
    return object: EnhancedObserver<List<T>>() {
      override fun onComplete() {}
      override fun onNext(t: List<T>) {
        dataReceived(t)
      }
      override fun error(error: Throwable) {
        super.error(error)
        errorFetchingData(error)
      }
    }
  }

  /**
   * Clears before adding so data matches t exactly; an empty t leaves data empty.
   */
  protected open fun dataReceived(t: List<T>) {
    data.clear()
    data.addAll(t)
    adapter?.notifyDataSetChanged();
  }

  protected open fun load() {}

  protected open fun errorFetchingData(error: Throwable) {
    data.clear()
    adapter?.let {
      it.notifyDataSetChanged()
    }
  }
}
