/*
 * Resolves a URL through a GraphQL query into a domain response with an identifier, relative URL
 * and link type. The Apollo client is taken from the provider once, at construction. Each query
 * result is adapted to a Single and then mapped.
 */
package app.mad.libs.mageplatform.repositories.deeplinking

import app.mad.libs.domain.entities.deeplinking.UrlResolverResponse
import app.mad.libs.domain.entities.deeplinking.UrlTypeEnum
import app.mad.libs.mageplatform.api.deeplink.ResolveConfigurableQuery
import app.mad.libs.mageplatform.api.type.UrlRewriteEntityTypeEnum
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient

import io.reactivex.Single

import javax.inject.Inject

class DeepLinkingGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider
) : DeepLinkingRepository, GraphQLRepository {

    private val apolloClient: ApolloClient = apolloClientProvider.apolloClient

    override fun resolveUrl(url: String): Single<UrlResolverResponse> {
        return apolloClient.query(ResolveConfigurableQuery(url)).toSingle().map {

            // Products and categories yield the uid of their matching fragment, and CMS pages
            // yield their identifier. A missing route, any other type, or a fragment that doesn't
            // match gives a null id.
            val identifier = when (it.route?.type) {
                UrlRewriteEntityTypeEnum.PRODUCT -> it.route.asConfigurableProduct?.uid
                UrlRewriteEntityTypeEnum.CATEGORY -> it.route.asCategoryTree?.uid
                UrlRewriteEntityTypeEnum.CMS_PAGE -> it.route.asCmsPage?.identifier
                else -> null
            }

            // The type is matched on its raw string, so anything unlisted becomes UNKNOWN. A null
            // route gives a null id, a null relativeUrl and UNKNOWN.
            UrlResolverResponse(
                id = identifier,
                relativeUrl = it.route?.relative_url,
                urlType = when (it.route?.type?.rawValue) {
                    "CMS_PAGE" -> UrlTypeEnum.CMSPAGE
                    "PRODUCT" -> UrlTypeEnum.PRODUCT
                    "CATEGORY" -> UrlTypeEnum.CATEGORY
                    else -> UrlTypeEnum.UNKNOWN
                }
            )
        }
    }
}
