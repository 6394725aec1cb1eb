/*
 * Loads catalog categories from a GraphQL API through Apollo and turns the responses into domain
 * entities wrapped in RxJava Singles. getCategory builds a sort input and a filter input from the
 * caller's options, sends a CategoryQuery, picks CMS block ids out of the response and hands
 * everything to asDomainEntity. getCategories sends a plain CategoryListQuery. Both queries use
 * the same client and the same HTTP cache policy, which is fixed once when the provider is built.
 */
package app.mad.libs.mageplatform.repositories.catalog.providers

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryConditionType
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.api.catalog.CategoryListQuery
import app.mad.libs.mageplatform.api.catalog.CategoryQuery
import app.mad.libs.mageplatform.api.type.FilterEqualTypeInput
import app.mad.libs.mageplatform.api.type.FilterRangeTypeInput
import app.mad.libs.mageplatform.api.type.ProductAttributeFilterInput
import app.mad.libs.mageplatform.api.type.ProductAttributeSortInput
import app.mad.libs.mageplatform.api.type.SortEnum
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository
import app.mad.libs.mageplatform.repositories.catalog.adapters.addEqualInput
import app.mad.libs.mageplatform.repositories.catalog.adapters.addRangeInput
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle
import app.mad.libs.mageplatform.util.graphql.toUnsafeSingle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import io.reactivex.Single

import javax.inject.Inject

class CategoriesRepositoryGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider,
    platformConfig: PlatformConfig
) : CategoriesRepository, GraphQLRepository {

    @Suppress("MemberVisibilityCanBePrivate")
    val cachingPolicy: HttpCachePolicy.Policy = if (platformConfig.features?.contentClientSideCacheEnabled == true) {
        HttpCachePolicy.CACHE_FIRST
    } else {
        HttpCachePolicy.NETWORK_ONLY
    }

    val divisionCode = platformConfig.division.divisionCode

    /**
     * getCategory and getCategories both send their queries through this one client.
     */
    private val apolloClient: ApolloClient = apolloClientProvider.noAuthGetClient

    companion object {
        val DEFAULT_CATEGORY_CACHE_POLICY = HttpCachePolicy.CACHE_FIRST

        /**
         * The value becomes the first argument of FilterEqualTypeInput; it runs inside the
         * provider's scope so that the provider's asInput extension applies.
         */
        private fun buildEqualInput(provider: CategoriesRepositoryGraphQLProvider, input: CategoryFilterInput) =
            FilterEqualTypeInput(with(provider) { input.value.asInput() })

        /**
         * The first argument is left absent and the second holds every value. For example, color
         * values red and blue give one filter matching either value.
         */
        private fun buildArrayFieldInput(list: List<CategoryFilterInput>): FilterEqualTypeInput {
            val inList = list.map { it.value }
            return FilterEqualTypeInput(Input.absent(), Input.optional(inList))
        }
    }

    override fun getCategory(
        categoryId: String,
        pageSize: Int,
        pageNumber: Int,
        sort: Sort?,
        filters: List<CategoryFilterInput>?
    ): Single<Category> {
        // Only delegates, so getCategory and requestFilteredCategory share the same rules for
        // paging, sort and filters.
        return requestFilteredCategory(
            categoryId, pageSize, pageNumber, sort, filters
        )
    }

    /**
     * Each case sets exactly one sort field. A null sort, or any Sort not listed here, falls back
     * to ascending position, the same as RECOMMENDED.
     */
    private fun buildSortForQuery(sort: Sort?): ProductAttributeSortInput {
        val out = ProductAttributeSortInput()

        return when (sort) {
            is Sort.RECOMMENDED -> out.copy(position = SortEnum.ASC.asInput())
            is Sort.PRICELOWTOHIGH -> out.copy(price = SortEnum.ASC.asInput())
            is Sort.PRICEHIGHTOLOW -> out.copy(price = SortEnum.DESC.asInput())
            is Sort.NAME -> out.copy(name = SortEnum.ASC.asInput())
            else -> out.copy(position = SortEnum.ASC.asInput())
        }
    }

    /**
     * Wraps equalTypeInput in Input.optional and passes it to addEqualInput under fieldName, then
     * returns the filter input that call gives back.
     */
    private fun callFilterMethodByReflection(
        f: ProductAttributeFilterInput,
        fieldName: String,
        equalTypeInput: FilterEqualTypeInput
    ): ProductAttributeFilterInput {
        return f.addEqualInput(fieldName, Input.optional(equalTypeInput))
    }

    /* Builds the ProductAttributeFilterInput for a category request
    *
    * The category id is always applied; a price range is added when both
    * bounds are given, and every other field becomes an "in" filter
    * over its values.
    * */
    private fun buildFilterForQuery(
        catId: String,
        filters: List<CategoryFilterInput>?
    ): ProductAttributeFilterInput {

        // Start with the category id as the base filter
        var out = ProductAttributeFilterInput(
            category_id = FilterEqualTypeInput(
                eq = catId.asInput()
            ).asInput()
        )

        // earlyRangeFrom & earlyRangeTo:
        // Lower and upper bounds of the price range, applied only when both are present
        val earlyRangeFrom = filters?.find { it.field == "price range" && it.conditionType == CategoryConditionType.from }
        // find keeps the first match, so any later duplicate bound is ignored.
        val earlyRangeTo = filters?.find { it.field == "price range" && it.conditionType == CategoryConditionType.to }
        // When only one bound is present, no price filter is added at all. For example, from 10
        // and to 50 give a price range of 10 to 50.
        if (earlyRangeFrom != null && earlyRangeTo != null) {
            // The result of addRangeInput is assigned back to out, so the range is kept only
            // through this reassignment.
            out = out.addRangeInput(
                fieldName = "price",
                filterInput = Input.optional(
                    FilterRangeTypeInput(
                        from = earlyRangeFrom.value.asInput(),
                        to = earlyRangeTo.value.asInput()
                    )
                )
            )
        }

        if (filters != null) {
            // Group filters by field name, leaving out "price" and "price range"
            val fieldNameMap = filters.groupByTo(mutableMapOf()) { it.field }
            // Grouping puts every value of one field in a single entry, so each field name is
            // added once. Only the exact keys "price" and "price range" are skipped.
            val filterViableFieldNameMap = fieldNameMap.filterNot { it.key == "price" || it.key == "price range" }
            // mutableMapOf keeps insertion order, so fields are added in the order they first
            // appear. For example, color=red, color=blue and size=M add color in [red, blue], then
            // size in [M].
            for ((key, values) in filterViableFieldNameMap) {
                // Every value of the field goes into one "in" list
                val inputEqualTypeField = buildArrayFieldInput(values)
                out = out.addEqualInput(
                    fieldName = key,
                    filterInput = Input.optional(inputEqualTypeField)
                )
            }
        }

        return out
    }

    private fun requestFilteredCategory(
        categoryId: String,
        pageSize: Int,
        pageNumber: Int,
        sort: Sort?,
        filters: List<CategoryFilterInput>?
    ): Single<Category> {
        val sortInput = buildSortForQuery(sort)
        // The category id is used twice in the query: as categoryUid and as the category_id
        // equality filter.
        val filterInput = buildFilterForQuery(categoryId, filters)

        val query = CategoryQuery(
            categoryUid = categoryId.asInput(),
            pageSize = pageSize,
            currentPage = pageNumber,
            sort = sortInput.asInput<ProductAttributeSortInput?>(),
            filter = filterInput.asInput<ProductAttributeFilterInput?>()
        )

        // The cache policy is set on each call, so the value chosen at construction applies to
        // every request.
        val call = apolloClient.query(query)
            .toBuilder()
            .httpCachePolicy(cachingPolicy)
            .build()

        return call.toUnsafeSingle().map {
            // The block id comes from the first globalCms entry whose first layout update has the
            // container "content.top". When no entry matches, the id is null.
            val topCmsVal = it.data?.globalCms
                ?.find { cms ->
                    cms?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.top"
                }
                ?.fragments?.cmsFragment?.widget_options?.block_id
            val topCmsValWrapper = CmsData(topCmsBlock = topCmsVal)
            // localCms is searched with the same "content.top" container test as globalCms.
            val midCmsVal = it.data?.localCms
                ?.find { cms ->
                    cms?.fragments?.cmsFragment?.storefront_properties?.layout_updates?.firstOrNull()?.container == "content.top"
                }
                ?.fragments?.cmsFragment?.widget_options?.block_id
            // Like the global wrapper, this one stores its id in topCmsBlock, so midCmsBlock and
            // botCmsBlock stay null.
            val midCmsValWrapper = CmsData(topCmsBlock = midCmsVal)

            // A response with null data turns into a PlatformException.UnexpectedNullException,
            // which the Single reports as an error.
            it.data?.asDomainEntity(filters, sort, topCmsValWrapper, midCmsValWrapper, divisionCode)
                ?: throw PlatformException.UnexpectedNullException
        }
    }

    /**
     * Uses toSingle, not toUnsafeSingle, and maps the whole response rather than its data.
     */
    override fun getCategories(categoryId: String): Single<CategoryList> =
        CategoryListQuery(categoryId.toString())
            .let {
                apolloClient.query(it)
                    .toBuilder()
                    .httpCachePolicy(cachingPolicy)
                    .build()
                    .toSingle()
                    .map { response -> response.asDomainEntity() }
            }

    /**
     * requestFilteredCategory fills only topCmsBlock; the other two fields keep their null
     * defaults.
     */
    data class CmsData(
        val topCmsBlock: String? = null,
        val midCmsBlock: String? = null,
        val botCmsBlock: String? = null
    )
}
