/*
 * Closed set of three singleton kinds that tag a related-products group.
 */
package app.mad.libs.mageclient.shared.product.related

sealed class RelatedProductType {
    object UpsellProduct : RelatedProductType()
    object RelatedProduct : RelatedProductType()
    object RecentProduct : RelatedProductType()
}
