/*
 * Pushes true into the button activity subject whenever it is called with a disposable, as
 * UpdateShippingOption does on subscribe.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import kotlin.Unit

class SetButtonActive(private val buttonActivity: BehaviorSubject<Boolean>): (Disposable) -> Unit {
    override operator fun invoke(disposable: Disposable) = buttonActivity.onNext(true)
}
