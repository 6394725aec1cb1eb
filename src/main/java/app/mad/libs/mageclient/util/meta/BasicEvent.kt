/*
 * Carries an event name with an email and phone number, compared by value.
 */
package app.mad.libs.mageclient.util.meta

data class BasicEvent(
    val eventName: String,
    val email: String,
    val phoneNumber: String,
)
