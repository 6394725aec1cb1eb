/*
 * Signals a cart refresh by emitting Unit on the shared subject whenever an error arrives.
 */
package app.mad.libs.mageclient.screens.bag.detail

import io.reactivex.subjects.PublishSubject

class RefreshCartOnError(private val cartRefresh: PublishSubject<Unit>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        cartRefresh.onNext(Unit)
    }
}
