package app.mad.libs.mageclient.framework.ui.recycler.callback

/**
 * Helper class for adding listener to presenters and attaching as such
 *
 * ```
 *    listenForBusy(BusyListener { isBusy, _ ->
 *           when (isBusy) {
 *                  true -> view.showLoading()
 *                  false -> view.stopLoading()
 *           }
 *    })
 * ```
 *
 */
class BusyListener(val busyCallback: (Boolean, String?) -> Unit) {

    /**
     * Hand this to a presenter. Each state is forwarded with the id from withId, or null if withId
     * was never called.
     */
    val listener: (Boolean) -> Unit = {
        if (it) busy(id) else idle(id)
    }

    var busy: Boolean = false
        private set

    private var id: String? = null

    fun withId(id: String?) = apply { this.id = id }

    protected fun busy(id: String? = null) {
        busy = true
        busyCallback(true, id)
    }

    protected fun idle(id: String? = null) {
        busy = false
        busyCallback(false, id)
    }
}
