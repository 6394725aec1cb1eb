/*
 * Carries a numeric reference and masked destination; the status code and message default to null.
 */
package app.mad.libs.domain.entities.mrpmoney

data class MrpMoneyOTPRef(
    val statusCode: String? = null,
    val statusMessage: String? = null,
    val ref: Int,
    val maskedDestination: String
)
