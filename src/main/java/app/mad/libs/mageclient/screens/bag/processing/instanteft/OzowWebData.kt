/*
 * Pairs a URL with the form payload string that goes with it.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft

data class OzowWebData(val url: String, val formPayload: String)
