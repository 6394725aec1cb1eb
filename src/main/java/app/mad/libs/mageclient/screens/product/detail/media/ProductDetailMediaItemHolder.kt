/*
 * Base for image and video holders; the adapter passes readyCallback only on the first bind at
 * position 0, and otherwise leaves it null.
 */
package app.mad.libs.mageclient.screens.product.detail.media

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia

abstract class ProductDetailMediaItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: ProductDetailMedia, readyCallback: (() -> Unit)? = null)
}
