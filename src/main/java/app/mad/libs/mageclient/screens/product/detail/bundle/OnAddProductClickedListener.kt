package app.mad.libs.mageclient.screens.product.detail.bundle

/**
 * The interface lets listen to the clicks for adding a product.
 */
interface OnAddProductClickedListener {
    /**
     * Carries no arguments, so the listener gets no product or position.
     */
    fun onAddProductClicked()
}
