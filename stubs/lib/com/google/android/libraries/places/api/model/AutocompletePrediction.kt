// Stand-in for the Places SDK's autocomplete prediction (not served here), written from its callers
// (PlacesService, AutoCompletePlaceAdapter, FindAStoreViewModel): a place's id and its texts.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val query: String
) {
    /** The place's name or street line; a given style marks the words that match the query. */
    fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString = styled(primaryText, matchStyle)

    /** Where the place is: suburb, city, province and country. */
    fun getSecondaryText(matchStyle: CharacterStyle?): SpannableString = styled(secondaryText, matchStyle)

    fun getFullText(matchStyle: CharacterStyle?): SpannableString = styled("$primaryText, $secondaryText", matchStyle)

    private fun styled(text: String, matchStyle: CharacterStyle?): SpannableString {
        val spannable = SpannableString(text)
        if (matchStyle == null) return spannable
        val lower = text.lowercase()
        for (token in queryTokens(query)) {
            // Marks each query word where it starts a word of the text; the SDK marks the matched
            // spans that its server reports.
            Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(token)).findAll(lower).forEach {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    internal companion object {
        /** The query's words, lower case. */
        fun queryTokens(query: String): List<String> = query.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
    }
}
