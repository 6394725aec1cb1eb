/*
 * Maps GraphQL category responses into domain entities. The page mapper reads only the first
 * category in the list. It takes product items, total count and paging from the separate products
 * section, and turns the two CMS top blocks into banner content. The tree mapper builds one level
 * of children under the first category. Missing optional fields fall back to empty strings, zeros
 * or empty lists, but a missing category throws ResponseDecodingFailed.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.catalog.CategoryMinMaxPrice
import app.mad.libs.domain.entities.catalog.Pagination
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.catalog.CategoryListQuery
import app.mad.libs.mageplatform.api.catalog.CategoryQuery
import app.mad.libs.mageplatform.repositories.catalog.providers.CategoriesRepositoryGraphQLProvider

/**
 * One page of a category: the first category of the list with the page of products that the
 * query returned. The parent is the category of the last breadcrumb, so a top-level category has
 * none. A response without a category fails decoding.
 */
fun CategoryQuery.Data.asDomainEntity(
    appliedFilters: List<CategoryFilterInput>?,
    appliedSort: Sort?,
    globalCms: CategoriesRepositoryGraphQLProvider.CmsData,
    localCms: CategoriesRepositoryGraphQLProvider.CmsData,
    divisionCode: String
): Category {
    // Any later categories in the list are ignored.
    val category = categoryList?.firstOrNull() ?: throw PlatformException.ResponseDecodingFailed
    // page_info may be absent, and Pagination then gets null for all three values.
    val pageInfo = products?.page_info
    val globalBlock = globalCms.topCmsBlock?.let { CMSContent(it, CMSContent.Type.BLOCK) }
    val localBlock = localCms.topCmsBlock?.let { CMSContent(it, CMSContent.Type.BLOCK) }
    // Null product items are dropped before mapping. itemCount comes from total_count rather than
    // from the list, so items without a count still report 0.
    return Category(
        id = category.uid,
        itemCount = products?.total_count ?: 0,
        name = category.name ?: "",
        products = products?.items?.filterNotNull()?.map {
            // The item's name is passed separately, as an empty string when null, together with
            // the one division code used for the whole page.
            it.fragments.productListFragment.asDomainEntity(it.fragments.variants, it.name ?: "", divisionCode)
        } ?: emptyList(),
        pagination = Pagination(pageInfo?.current_page, pageInfo?.page_size, pageInfo?.total_pages),
        sortFilterSet = asSortAndFilterEntity(appliedFilters, appliedSort),
        minMaxPrice = category.asMinMaxPrice(),
        topBannerContent = if (globalBlock != null || localBlock != null) {
            // Built when either block exists, so one side may be null; for example, only a global
            // block gives localCms = null with globalCms set.
            Category.CategoryCmsData(localCms = localBlock, globalCms = globalBlock)
        } else {
            null
        },
        parentCategoryId = category.breadcrumbs?.lastOrNull()?.category_uid,
        redirectPath = category.redirect_path ?: ""
    )
}

/**
 * The price range of the category's products; a missing range gives 0 to 0 in rand.
 */
fun CategoryQuery.CategoryList.asMinMaxPrice(): CategoryMinMaxPrice =
    CategoryMinMaxPrice(
        minimumPrice = category_min_max_price?.category_price_min?.toFloat() ?: 0f,
        maximumPrice = category_min_max_price?.category_price_max?.toFloat() ?: 0f,
        currencySymbol = category_min_max_price?.currency_symbol ?: "R"
    )

/**
 * The category with its direct children, whose own children are not loaded. A response without
 * the category fails decoding.
 */
fun CategoryListQuery.Data.asDomainEntity(): CategoryList {
    // A null or empty items list fails here, before any field is read.
    val category = categories?.items?.firstOrNull() ?: throw PlatformException.ResponseDecodingFailed
    // children_count arrives as a string and is parsed, so "3" gives 3 while a null or non-numeric
    // value gives 0. Null children are dropped.
    return CategoryList(
        children = category.children?.filterNotNull()?.map {
            // A child's parentId is the outer category's uid rather than anything from the child's
            // own data, and its children list is always empty.
            CategoryList(
                children = emptyList(),
                id = it.uid,
                redirectPath = it.redirect_path ?: "",
                level = it.level ?: 0,
                name = it.name ?: "",
                parentId = category.uid,
                position = it.position ?: 0,
                childrenCategoryCount = it.children_count?.toIntOrNull() ?: 0,
                productCount = it.product_count ?: 0
            )
        } ?: emptyList(),
        id = category.uid,
        redirectPath = category.redirect_path ?: "",
        level = category.level ?: 0,
        name = category.name ?: "",
        parentId = category.breadcrumbs?.lastOrNull()?.category_uid,
        position = category.position ?: 0,
        childrenCategoryCount = category.children_count?.toIntOrNull() ?: 0,
        productCount = category.product_count ?: 0
    )
}
