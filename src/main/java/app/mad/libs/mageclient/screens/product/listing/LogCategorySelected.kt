/*
 * Writes a debug log line naming each newly selected category; it has no other effect and returns
 * nothing.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CategoryInfo

import timber.log.Timber

internal object LogCategorySelected : Function1<CategoryInfo, Unit> {
    override fun invoke(newCategory: CategoryInfo) {
        Timber.d("New Category Selected: ${newCategory.name}")
    }
}
