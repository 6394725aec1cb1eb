/*
 * Turns a selection on the country code selector into string streams, taking the selected pair's
 * second element as the country and its first as the dialing code.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import io.reactivex.Observable

fun CountryCodeSelector.selectedCountry() = Observable.create<String> { emitter ->
    setOnSelected {
        emitter.onNext(it.second)
    }
}

fun CountryCodeSelector.selectedDialingCode() = Observable.create<String> { emitter ->
    setOnSelected {
        emitter.onNext(it.first)
    }
}
