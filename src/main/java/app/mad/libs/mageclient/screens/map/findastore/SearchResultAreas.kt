/*
 * Turns place autocomplete results into their primary text, one per result, in input order.
 */
package app.mad.libs.mageclient.screens.map.findastore

import android.text.SpannableString

import app.mad.libs.mageclient.shared.location.AutocompleteResult

object SearchResultAreas : Function1<List<AutocompleteResult>, List<SpannableString>> {
    override fun invoke(it: List<AutocompleteResult>): List<SpannableString> {
        return it.map {
            // Null asks for no highlight style.
            it.autocompletePrediction.getPrimaryText(null)
        }
    }
}
