/*
 * Loads catalog products through an Apollo GraphQL client and product recommendations through a
 * Nosto client, and maps both into domain entities. A search by SKU takes the uid of the first hit
 * and then calls getProduct with it, so each search runs two queries. Each product load picks CMS
 * block ids for three page positions from the global and local CMS lists and passes them to the
 * product adapter. URL resolution returns the uid of a configurable product, or fails with an
 * exception.
 */
package app.mad.libs.mageplatform.repositories.catalog.providers

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductRecommendations
import app.mad.libs.domain.entities.catalog.RecommendationGroup
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.catalog.ProductQuery
import app.mad.libs.mageplatform.api.catalog.ProductSearchQuery
import app.mad.libs.mageplatform.api.catalog.URLResolveProductQuery
import app.mad.libs.mageplatform.api.type.UrlRewriteEntityTypeEnum
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle
import app.mad.libs.mageplatform.util.graphql.toSingleAndSkipIfErrorMessage

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

import unnamed.toCategoryProduct

import za.renlenia.com.nosto.NostoClient

class ProductsRepositoryGraphQLProvider @Inject constructor(
  apolloClientProvider: ApolloClientProvider,
  val nostoClient: NostoClient
) : ProductsRepository {

  /**
   * The client is read from the provider once, when this object is built.
   */
  private val apolloClient: ApolloClient = apolloClientProvider.apolloClient

  override fun getProductBySearch(sku: String): Single<Product> {
    return apolloClient.query(ProductSearchQuery(sku))
      .httpCachePolicy(DEFAULT_PRODUCT_CACHE_POLICY)
      .toSingleAndSkipIfErrorMessage(listOf("Internal server error"))
      .flatMap {
        // Only the first search result is used. Its uid drives the second query, which goes
        // through getProduct and uses the same cache policy.
        it.products?.items?.firstOrNull()?.fragments?.productFragment?.uid?.let { uid ->
          getProduct(uid)
        }
      }
  }

  override fun getProduct(id: String): Single<Product> {
    return apolloClient.query(ProductQuery(id))
        .httpCachePolicy(DEFAULT_PRODUCT_CACHE_POLICY)
        .toSingleAndSkipIfErrorMessage(listOf("Internal server error"))
        .map { productData ->

            // CMS block ids are picked by the container of their first layout update
            val globalCms = CmsData(
                productData.globalCms?.firstOrNull {
                    // A CMS item fills a position only if its first layout update names that
                    // container, and later updates on the same item are ignored. For example, an
                    // item whose first update has container "main" fills midCmsBlock. When two
                    // items match, the first one wins, and an item with no layout updates matches
                    // no position.
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.top"
                }?.fragments?.cmsFragment?.widget_options?.block_id,
                productData.globalCms?.firstOrNull {
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "main"
                }?.fragments?.cmsFragment?.widget_options?.block_id,
                productData.globalCms?.firstOrNull {
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.bottom"
                }?.fragments?.cmsFragment?.widget_options?.block_id
            )

            // This is built by the same rules from the local list and kept separate from
            // globalCms. Both are handed to the adapter.
            val localCms = CmsData(
                productData.localCms?.firstOrNull {
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.top"
                }?.fragments?.cmsFragment?.widget_options?.block_id,
                productData.localCms?.firstOrNull {
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "main"
                }?.fragments?.cmsFragment?.widget_options?.block_id,
                productData.localCms?.firstOrNull {
                    it?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.bottom"
                }?.fragments?.cmsFragment?.widget_options?.block_id
            )

            // A missing product fragment becomes UnexpectedNullException, so the Single errors
            // instead of emitting nothing.
            productData.product?.fragments?.productFragment?.asDomainEntity(globalCms, localCms)
                ?: throw PlatformException.UnexpectedNullException
        }.doOnError {
          // This only logs the error. The error still reaches the subscriber.
          Timber.e(it)
        }
  }

  override fun recommendations(product: Product): Single<ProductRecommendations> {
    // Groups are keyed by divId, and a missing divId falls back to "0". toMap keeps the last group
    // for each key, so two groups without a divId leave only the second one.
    return nostoClient.recommendedProducts(product.productId, product.sku).map { nostoRecommendation ->
      ProductRecommendations(recommendations = nostoRecommendation.recommendations.map { group ->
        val divId = group.divId ?: "0"
        divId to RecommendationGroup(divId, group.title ?: "", recommendedProducts = group.products.map { it.toCategoryProduct() })
      }.toMap())
    }
  }

  override fun resolveProductUrl(url: String): Single<String> {
    return apolloClient.query(URLResolveProductQuery(url))
        .toSingle()
        .map {
          // A null route also fails here, because its type is then null and not PRODUCT.
          if (it.route?.type != UrlRewriteEntityTypeEnum.PRODUCT) {
            throw Exception("No product found for that url")
          }
          // The check above means the route is non-null here. A product route that is not a
          // configurable product fails with the same message.
          it.route!!.asConfigurableProduct?.uid ?: throw Exception("No product found for that url")
        }
  }

  /**
   * A null field means no CMS block was found for that position.
   */
  data class CmsData(
      val topCmsBlock: String? = null,
      val midCmsBlock: String? = null,
      val botCmsBlock: String? = null,
  )

  companion object {
    /**
     * Both product queries use the provider's default cache policy.
     */
    val DEFAULT_PRODUCT_CACHE_POLICY: HttpCachePolicy.Policy = ApolloClientProvider.DEFAULT_CACHE_POLICY
  }
}
