/*
 * Carries just the event name that tagBasicEvent posts with a timestamp.
 */
package app.mad.libs.mageclient.util.tikTok

data class BasicEvent (
    val event: String,
) {

}
