/*
 * Holds a country name paired with its code as one immutable value.
 */
package app.mad.libs.mageclient.screens.account.settings.data

data class CountryAndCode(val country: String, val code: String)
