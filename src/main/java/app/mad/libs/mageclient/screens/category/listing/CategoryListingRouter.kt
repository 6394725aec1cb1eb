/*
 * Decides where selecting a subcategory leads, then leaves the actual screen change to the
 * coordinator. goBack is forwarded unchanged. A subcategory that has children and sits above a
 * depth limit opens another category listing. Every other subcategory opens a product listing.
 */
package app.mad.libs.mageclient.screens.category.listing

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class CategoryListingRouter @Inject constructor() : StackRouter<CategoryListingRoute> {

    @Inject protected lateinit var coordinator: CategoryListingCoordinator
    @Inject protected lateinit var division: Division

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: CategoryListingRoute) {
        when (route) {
            is CategoryListingRoute.NewSubcategory -> {
                // When the redirect path is non-blank, the category id is replaced by an empty
                // string, so the product listing receives only the path.
                when (shouldRouteToCategoryListing(route)) {
                    true -> coordinator.routeToCategoryListing(
                            categoryId = route.subcategoryData.id,
                            categoryName = route.subcategoryData.name
                    )
                    else -> coordinator.routeToCategory(
                        categoryId = if(route.subcategoryData.redirectPath.isBlank())
                            route.subcategoryData.id
                        else
                            "",
                            categoryName = route.subcategoryData.name,
                            parentCategoryId = route.subcategoryData.parentId,
                            redirectPath = route.subcategoryData.redirectPath
                    )
                }
            }
        }
    }

    /**
     * The depth limit depends on the injected division. Home allows levels below 5, and every
     * other division allows levels below 4. For example, a level-4 subcategory with 3 children
     * opens a category listing in Home but a product listing elsewhere. Zero children always leads
     * to products.
     */
    private fun shouldRouteToCategoryListing(route: CategoryListingRoute.NewSubcategory) =
            when (division) {
                is Division.Home -> route.subcategoryData.childCount > 0 && route.subcategoryData.level < 5
                else -> route.subcategoryData.childCount > 0 && route.subcategoryData.level < 4
            }
}
