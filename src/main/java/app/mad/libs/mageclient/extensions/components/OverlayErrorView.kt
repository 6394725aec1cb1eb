/*
 * Turns the error overlay's OK button into a stream that emits Unit per press and never completes.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.uicomponents.error.OverlayErrorView
import io.reactivex.Observable

fun OverlayErrorView.okPressed() = Observable.create<Unit> { emitter ->
    setOnOkClicked { emitter.onNext(Unit) }
}
