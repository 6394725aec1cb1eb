/*
 * Plain enum with no fields, so each list type is identified only by its constant.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

/**
 * The lists of other products shown with a product.
 */
enum class AssociatedProductType {
    RECENTLY_VIEWED,
    RELATED,
    UPSELL
}
