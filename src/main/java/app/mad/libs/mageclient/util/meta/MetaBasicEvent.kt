/*
 * Pairs an event name with an email and a phone number, all required.
 */
package app.mad.libs.mageclient.util.meta

data class MetaBasicEvent constructor(
    val eventName: String,
    val email: String,
    val phoneNumber: String
)
