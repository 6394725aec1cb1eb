/*
 * Extension helpers that register busy callbacks on a RecyclerAdapterPresenter, each ending in
 * addBusyListener. The BusyListener overloads pass its listener function, and one first tags it
 * via withId with the presenter's simple class name.
 */
@file:JvmName("AbstractRecyclerAdapterPresenterKt")

package empower.mrp.mad.apps.shared.framework.ui.recycler

import app.mad.libs.mageclient.framework.ui.recycler.callback.BusyListener

fun RecyclerAdapterPresenter<*, *>.bindBusyListener(busy: (Boolean, String?) -> Unit): BusyListener {
  val listener = BusyListener(busy)
  addBusyListener(listener.listener)
  return listener
}

fun RecyclerAdapterPresenter<*, *>.listenForBusy(busy: (Boolean) -> Unit) {
  addBusyListener(busy)
}

fun RecyclerAdapterPresenter<*, *>.listenForBusy(busyListener: BusyListener) {
  this.addBusyListener(listener = busyListener.withId(this.javaClass.simpleName).listener)
}
