/*
 * Emits each Boolean on the subject currently held in the shared reference, which also updates
 * that subject's latest value.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.Ref

internal class SetPopUpFlag(private val shouldShowPopUp: Ref.ObjectRef<BehaviorSubject<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        shouldShowPopUp.element.onNext(b)
    }
}
