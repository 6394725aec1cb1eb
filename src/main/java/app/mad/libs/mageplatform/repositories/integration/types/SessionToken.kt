package app.mad.libs.mageplatform.repositories.integration.types

/**
 * The customer token the backend issues at sign-in, sent as the bearer token afterwards.
 */
class SessionToken(
        val token: String
)
