/*
 * Keeps only digits and dots, e.g. "R 1 299.00" becomes "1299.00".
 */
package app.mad.libs.mageclient.extensions.kotlin

fun String.removeNonNumericCharacters() = replace("[^\\d.]".toRegex(), "").replace(" ", "")
