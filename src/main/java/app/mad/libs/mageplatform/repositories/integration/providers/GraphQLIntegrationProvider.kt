/*
 * Turns each kind of login request into a GraphQL token mutation, sends it through the given
 * Apollo client and maps the reply to a SessionToken. All three overloads take the same path:
 * build the mutation input, convert the Apollo call to a Single with toSingle, then read the
 * nested token field. A missing payload or token makes the Single fail with ResponseDecodingFailed
 * instead of emitting an empty token.
 */
package app.mad.libs.mageplatform.repositories.integration.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.customer.GenerateCustomerTokenFacebookMutation
import app.mad.libs.mageplatform.api.customer.GenerateCustomerTokenGoogleMutation
import app.mad.libs.mageplatform.api.customer.GenerateCustomerTokenMutation
import app.mad.libs.mageplatform.api.type.Application
import app.mad.libs.mageplatform.api.type.FacebookTokenInput
import app.mad.libs.mageplatform.api.type.GoogleTokenInput
import app.mad.libs.mageplatform.repositories.integration.types.FacebookLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.GoogleLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.SessionToken
import app.mad.libs.mageplatform.repositories.integration.types.TokenRequest
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient

import io.reactivex.Single

class GraphQLIntegrationProvider(private val apolloClient: ApolloClient) {

    fun getCustomerToken(tokenRequest: TokenRequest): Single<SessionToken> {
        val query = GenerateCustomerTokenMutation(
                email = tokenRequest.username,
                password = tokenRequest.password)

        return apolloClient.mutate(query).toSingle().map {
            // Both the payload object and its token are nullable, and the elvis throw inside map
            // turns either one being null into an error signal of the Single rather than an
            // exception outside the stream.
            SessionToken(it.generateCustomerToken?.token
                    ?: throw PlatformException.ResponseDecodingFailed)
        }
    }

    fun getCustomerToken(request: FacebookLoginRequest): Single<SessionToken> {
        val facebookTokenInput = FacebookTokenInput(request.token)
        val generateCustomerTokenFb = GenerateCustomerTokenFacebookMutation(facebookTokenInput)

        return apolloClient.mutate(generateCustomerTokenFb).toSingle().map {
            SessionToken(it.generateCustomerTokenFacebook?.token
                    ?: throw PlatformException.ResponseDecodingFailed)
        }
    }

    fun getCustomerToken(request: GoogleLoginRequest): Single<SessionToken> {
        // The application type is fixed to ANDROID for every Google request, while the access
        // token and token id are passed through unchanged.
        val googleTokenInput = GoogleTokenInput(
                access_token = request.accessToken,
                application_type = Application.ANDROID,
                token_id = request.tokenId)

        val generateCustomerTokenGoogle = GenerateCustomerTokenGoogleMutation(googleTokenInput)

        return apolloClient.mutate(generateCustomerTokenGoogle).toSingle().map {
            SessionToken(it.generateCustomerTokenGoogle?.token
                    ?: throw PlatformException.ResponseDecodingFailed)
        }
    }
}
