/*
 * Turns each of the search bar's click listeners into a stream that emits Unit per click; every
 * subscription sets the listener again, and the streams never complete.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.uicomponents.bar.SearchToolBar
import io.reactivex.Observable

fun SearchToolBar.searchBarClicks() = Observable.create<Unit> { emitter ->
    searchBarClickListener { emitter.onNext(Unit) }
}

fun SearchToolBar.insetClicks() = Observable.create<Unit> { emitter ->
    insetIconClickListener { emitter.onNext(Unit) }
}

fun SearchToolBar.helpIconClicks() = Observable.create<Unit> { emitter ->
    helpIconClickListener { emitter.onNext(Unit) }
}
