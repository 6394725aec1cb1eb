/*
 * Binds video media by handing the whole ProductDetailMedia to a ProductDetailVideoView. Unlike
 * the image holder, it does not pass readyCallback on.
 */
package app.mad.libs.mageclient.screens.product.detail.media.items

import android.view.View

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaItemHolder
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia

class ProductDetailVideoItemHolder(itemView: View) : ProductDetailMediaItemHolder(itemView) {
    override fun bind(data: ProductDetailMedia, readyCallback: (() -> Unit)?) {
        (itemView as ProductDetailVideoView).updateWithVideo(data)
    }

    companion object {
        const val LAYOUT = R.layout.product_detail_media_video_item
    }
}
