/*
 * Turns a StandardToggle's selection listener into an Observable emitting each new selected state.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.uicomponents.checkbox.StandardToggle
import io.reactivex.Observable

fun StandardToggle.toggled(): Observable<Boolean> = Observable.create { emitter ->
    setSelectionListener {
        emitter.onNext(it)
    }
}
