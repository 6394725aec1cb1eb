/*
 * Loads one product detail image with Glide and can later build a zoom request for it. setup must
 * run first, because it starts the load and records the image in currentAppImage, which
 * zoomRequest reads. Before setup, zoomRequest yields null. The optional ready callback is handed
 * to the onLoadComplete extension for the load.
 */
package app.mad.libs.mageclient.screens.product.detail.media.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.extensions.glide.onLoadComplete
import app.mad.libs.mageclient.framework.ui.image.AppImage
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image

import com.bumptech.glide.Glide

import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

class ProductDetailImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.product_detail_image_content, this, true)
    }

    private val productDetailImageView: AppCompatImageView by bindView(R.id.product_detail_image_view)

    private var currentAppImage: AppImage<String>? = null

    fun setup(data: ProductDetailMedia.ProductDetailImage, readyCallback: (() -> Unit)? = null) {
        // The builder is a var because the Scene7 branch replaces it with a copy that carries a
        // thumbnail before into() is called.
        var imageLoading = Glide.with(this).load(data.appImage.image)
        // apply returns the image itself, so currentAppImage stores the same appImage whether or
        // not the thumbnail branch runs.
        currentAppImage = data.appImage.apply {
            // Scene7 images show a small-size thumbnail while the full image loads
            if (this is Scene7Image) {
                imageLoading = imageLoading
                        .thumbnail(Glide.with(this@ProductDetailImageView)
                                .load(this.urlForSize(Scene7Image.Size.SMALLIMAGE)))
            }
        }
        imageLoading
                .onLoadComplete { readyCallback?.invoke() }
                .into(productDetailImageView)
    }

    /**
     * A Scene7 image zooms from its max-size URL, which is used as both the shown URL and the
     * high-resolution URL. Any other image uses its image string, and a null image gives no
     * request.
     */
    val zoomRequest: () -> za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView.ZoomRequest? = {
        currentAppImage?.run {
            when (this) {
                is Scene7Image -> za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView.ZoomRequest(imageUrl = this.urlForMaxImage(), fromView = productDetailImageView, highResolutionUrl = this.urlForMaxImage())
                else -> this.image?.let { image ->
                    za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView.ZoomRequest(imageUrl = image, fromView = productDetailImageView)
                }
            }
        }
    }
}
