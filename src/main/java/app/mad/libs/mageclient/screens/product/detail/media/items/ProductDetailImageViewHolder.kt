/*
 * Binds image media to an itemView that must be a ProductDetailImageView and exposes that view's
 * zoom request. LAYOUT names the layout for these items.
 */
package app.mad.libs.mageclient.screens.product.detail.media.items

import android.view.View

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaItemHolder
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia

import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

class ProductDetailImageViewHolder(itemView: View) : ProductDetailMediaItemHolder(itemView) {
    override fun bind(data: ProductDetailMedia, readyCallback: (() -> Unit)?) {
        (itemView as ProductDetailImageView).setup((data as ProductDetailMedia.ProductDetailImage), readyCallback)
    }

    fun zoomRequest(): PinchToZoomImageView.ZoomRequest? = (itemView as ProductDetailImageView).zoomRequest()

    companion object {
        const val LAYOUT = R.layout.product_detail_item
    }
}
