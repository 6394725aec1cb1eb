/*
 * Tags a BusyListener with the presenter's class name, replays the current busy state to it at
 * once, then registers it for later changes.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite

import app.mad.libs.mageclient.framework.ui.recycler.callback.BusyListener

fun CompositeAdapterPresenter<*>.listenForBusy(busyListener: BusyListener) {
    busyListener.withId(this::class.java.simpleName).let {
        it.listener(busy)
        addBusyListener(it)
    }
}
