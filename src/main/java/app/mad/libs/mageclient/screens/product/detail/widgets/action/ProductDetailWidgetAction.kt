/*
 * Two parameterless actions a product detail widget can trigger: size chart and share.
 */
package app.mad.libs.mageclient.screens.product.detail.widgets.action

sealed class ProductDetailWidgetAction {
    object SizeChart : ProductDetailWidgetAction()
    object Share : ProductDetailWidgetAction()
}
