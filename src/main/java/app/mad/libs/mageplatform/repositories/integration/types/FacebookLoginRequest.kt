package app.mad.libs.mageplatform.repositories.integration.types

/**
 * The access token that Facebook sign-in returned.
 */
class FacebookLoginRequest(
        val token: String
)
