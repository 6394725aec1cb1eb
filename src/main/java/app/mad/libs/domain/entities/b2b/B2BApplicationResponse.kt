/*
 * Pairs an integer application id with a message that may be null.
 */
package app.mad.libs.domain.entities.b2b

data class B2BApplicationResponse(
    val applicationId: Int, val message: String?
)
