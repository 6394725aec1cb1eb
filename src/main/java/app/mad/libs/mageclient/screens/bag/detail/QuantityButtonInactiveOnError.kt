/*
 * Emits false on the shared button activity subject for any error, which it otherwise ignores.
 */
package app.mad.libs.mageclient.screens.bag.detail

import io.reactivex.subjects.PublishSubject

class QuantityButtonInactiveOnError(private val buttonActivity: PublishSubject<Boolean>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        buttonActivity.onNext(false)
    }
}
