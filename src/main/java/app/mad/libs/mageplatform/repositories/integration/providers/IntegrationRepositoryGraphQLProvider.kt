/*
 * Implements IntegrationRepository for dependency injection by taking the Apollo client from the
 * injected ApolloClientProvider and forwarding every overload to a single
 * GraphQLIntegrationProvider built around that client.
 */
package app.mad.libs.mageplatform.repositories.integration.providers

import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository
import app.mad.libs.mageplatform.repositories.integration.types.FacebookLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.GoogleLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.TokenRequest

import com.apollographql.apollo.ApolloClient

import javax.inject.Inject

class IntegrationRepositoryGraphQLProvider @Inject constructor(apolloClientProvider: ApolloClientProvider)
    : IntegrationRepository {

    /**
     * Read once at construction, so this repository keeps using the client returned at that moment
     * even if the provider later hands out a different one.
     */
    private val apolloClient: ApolloClient = apolloClientProvider.apolloClient

    private val integration = GraphQLIntegrationProvider(apolloClient)

    override fun getCustomerToken(tokenRequest: TokenRequest)
            = integration.getCustomerToken(tokenRequest)

    override fun getCustomerToken(request: FacebookLoginRequest)
            = integration.getCustomerToken(request)

    override fun getCustomerToken(request: GoogleLoginRequest)
            = integration.getCustomerToken(request)
}
