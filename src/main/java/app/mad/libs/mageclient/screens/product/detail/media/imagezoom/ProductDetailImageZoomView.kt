/*
 * Wraps a PinchToZoomImageView inflated from the pdp_image_zoom layout and forwards zoom,
 * visibility and hide calls to it. A caller builds a ZoomRequest, for example through
 * ProductDetailImageViewHolder.zoomRequest, and passes it to zoomImage, which shows that image
 * with a transition.
 */
package app.mad.libs.mageclient.screens.product.detail.media.imagezoom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

class ProductDetailImageZoomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * This init block is declared before the bound view, so the layout is attached before the view
     * delegate is set up.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.pdp_image_zoom, this, true)
    }

    private val pdpZoomImageView: PinchToZoomImageView by bindView(R.id.zoom_image_view)

    fun zoomImage(zoomRequest: PinchToZoomImageView.ZoomRequest) {
        pdpZoomImageView.showImageWithTransition(zoomRequest)
    }

    fun isZoomImageVisible() = pdpZoomImageView.isVisible

    fun hide() {
        pdpZoomImageView.hide()
    }
}
