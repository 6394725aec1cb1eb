package app.mad.libs.mageplatform.repositories.integration.types

/**
 * E-mail sign-in credentials; the username is the customer's e-mail address.
 */
class TokenRequest(
        val username: String,
        val password: String
)
