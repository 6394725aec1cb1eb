/*
 * Emits true on the shared button activity subject on each call, ignoring the given Disposable.
 */
package app.mad.libs.mageclient.screens.bag.detail

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ZeroButtonActive(private val buttonActivity: PublishSubject<Boolean>) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        buttonActivity.onNext(true)
    }
}
