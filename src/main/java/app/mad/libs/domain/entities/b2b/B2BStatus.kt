/*
 * Holds a business account flag plus application and customer status codes as plain integers.
 */
package app.mad.libs.domain.entities.b2b

data class B2BStatus(
    val isB2bAccount: Boolean,
    val applicationStatus: Int,
    val customerStatus: Int
)
