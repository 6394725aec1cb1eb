/*
 * Defines the single navigation request this module handles: opening a subcategory, carrying that
 * subcategory's data.
 */
package app.mad.libs.mageclient.screens.category.listing

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.category.listing.data.SubcategoryData

/**
 * The routes supported by this module.
 */
sealed class CategoryListingRoute : Route {
  data class NewSubcategory(val subcategoryData: SubcategoryData) : CategoryListingRoute()
}
