/*
 * Carries the access token and token ID pair for a Google login.
 */
package app.mad.libs.mageplatform.repositories.integration.types

class GoogleLoginRequest(
        val accessToken: String,
        val tokenId: String
)
