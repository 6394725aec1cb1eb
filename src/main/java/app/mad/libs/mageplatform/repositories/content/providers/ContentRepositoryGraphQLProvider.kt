/*
 * Serves content lookups from platform configuration and Apollo GraphQL queries. The base and
 * share URLs come straight from PlatformConfig. contentTypeForUrl resolves a URL over the default
 * client and maps the route with asDomainEntity. catalogContent queries the root category's
 * children, using a client and HTTP cache policy that feature flags pick at construction. Missing
 * configuration becomes a Single.error rather than an exception thrown on call.
 */
package app.mad.libs.mageplatform.repositories.content.providers

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.api.content.CMSCategoriesQuery
import app.mad.libs.mageplatform.api.content.ContentURLResolveQuery
import app.mad.libs.mageplatform.api.type.CategoryFilterInput
import app.mad.libs.mageplatform.api.type.FilterEqualTypeInput
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.content.ContentRepository
import app.mad.libs.mageplatform.repositories.content.adapter.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle
import app.mad.libs.mageplatform.util.url.UrlResolverUtil

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import io.reactivex.Single

class ContentRepositoryGraphQLProvider(
        apolloClientProvider: ApolloClientProvider,
        val platformConfig: PlatformConfig
): ContentRepository {

    val client: ApolloClient = apolloClientProvider.apolloClient
    /**
     * A null features object counts as disabled and falls back to the default client. The choice
     * is fixed for this instance's lifetime.
     */
    val noAuthClient: ApolloClient = (if (platformConfig.features?.enableGetBasedApolloQueriesForCMS == true)
        apolloClientProvider.noAuthGetClient else apolloClientProvider.apolloClient)
    /**
     * This policy is applied only to the catalog query below; URL resolution sets no cache policy
     * of its own.
     */
    val cachingPolicy: HttpCachePolicy.Policy = if (platformConfig.features?.contentClientSideCacheEnabled == true) {
        HttpCachePolicy.CACHE_FIRST
    } else {
        HttpCachePolicy.NETWORK_ONLY
    }

    override fun getBaseUrl(): Single<String> = Single.just(platformConfig.baseUrl)

    override fun getShareUrl(): Single<String> = Single.just(platformConfig.shareUrl)

    /**
     * The URL is passed through UrlResolverUtil before the query is sent. A response with no route
     * becomes UnexpectedNullException inside the Single.
     */
    override fun contentTypeForUrl(url: String): Single<ContentType> =
            ContentURLResolveQuery(UrlResolverUtil.stripMagentoURLIfNecessary(url)).let {
                client.query(it).toSingle().map { data ->
                    data.route?.asDomainEntity()
                            ?: throw PlatformException.UnexpectedNullException
                }
            }

    override fun catalogContent(): Single<List<CatalogContent>> {
        var result: Single<List<CatalogContent>>? = null
        // When rootCategoryId is unset this block is skipped, result stays null and the
        // Single.error below is returned, so no request is made.
        platformConfig.rootCategoryId?.let { rootCategoryId->
            val filter = CMSCategoriesQuery(CategoryFilterInput(
                    ids = Input.optional(FilterEqualTypeInput(eq = Input.optional(rootCategoryId)))))

            result = noAuthClient.query(filter)
                    .toBuilder()
                    .httpCachePolicy(cachingPolicy)
                    .build()
                    .toSingle().map { data ->
                        data.categoryList?.filterNotNull()?.asDomainEntity()
                                ?: emptyList()
            }
        }

        return result ?: Single.error(Exception("No root category provided for this platform"))
    }

    override fun cmsRootContent(): Single<CMSContent> {
        var result: Single<CMSContent>? = null
        // Built locally with no network call: the configured id is wrapped as a BLOCK, or an error
        // Single is returned when it is null.
        platformConfig.shopContentId?.let {
            result = Single.just(CMSContent(it, CMSContent.Type.BLOCK))
        }

        return result ?: Single.error(Exception("No root content block for this platform"))
    }
}
