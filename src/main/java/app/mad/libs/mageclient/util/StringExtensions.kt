package app.mad.libs.mageclient.util

import android.text.Spannable
import android.text.SpannableString

import java.text.SimpleDateFormat

/**
 * Converts a string to a [SpannableString]
 */
fun String.toSpannableString(): SpannableString = SpannableString(this)


/**
 * Converts each space-separated word of a string to an upper case first character with the rest lowercase
 */
fun String.toTitleCase(): String {
    if (this.isNotEmpty()) {
        var titleCaseResponse = ""

        // Every piece gets a trailing space, so "hello world" gives "Hello World ". Runs of spaces
        // produce empty pieces, which are kept as they are.
        for (c in this.split(" ")) {
            titleCaseResponse = titleCaseResponse + toProperCase(c) + " "
        }

        return titleCaseResponse
    }
    return this
}

/**
 * Blank strings are returned unchanged. Case conversion uses the default locale.
 */
fun toProperCase(s: String): String = if (s.isNotBlank() && s.isNotEmpty()) s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase() else s


/**
 * Converts a date string formatted according to oldFormat to newFormat
 */
fun String.convertDateString(oldFormat: String, newFormat: String): String {
    try {
        // Both patterns use the default locale, for example "yyyy-MM-dd" to "dd/MM/yyyy".
        val parser = SimpleDateFormat(oldFormat)
        val formatter = SimpleDateFormat(newFormat)
        val date = parser.parse(this)
        return formatter.format(date)
    }
    catch (e: Exception){
        // Input that does not parse gives an empty string.
        return ""
    }

}

/**
 * Converts a string to a [Spannable]
 */
fun String.toSpannable(): Spannable = SpannableString(this)
