/*
 * Pushes false into the button activity subject for any throwable, ignoring the error itself.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import io.reactivex.subjects.BehaviorSubject

import kotlin.Unit

class SetButtonInactive(private val buttonActivity: BehaviorSubject<Boolean>): (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) = buttonActivity.onNext(false)
}
