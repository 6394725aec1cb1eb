/*
 * A frame layout that shows a product's CMS content in up to two web views: global content goes in
 * the top view and local content in the bottom view. Each web view is visible only when its
 * content is non-null. The nested Binder subscribes the view to an observable of CMS data. On each
 * item it hides the whole banner when both parts are null, and otherwise passes the item to
 * showContent. The subscription ends when the dispose bag is disposed.
 */
package app.mad.libs.mageclient.screens.product.detail.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.shared.content.webview.ContentWebView
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable

import za.callelix.mrp.util.setVisibilityFromBoolean

class ProductBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val topWebView: ContentWebView by bindView(R.id.top_webview)
    private val bottomWebView: ContentWebView by bindView(R.id.bottom_webview)

    init {
        // Starts hidden, so the banner takes no space until the binder receives an item that has
        // some content.
        visibility = View.GONE
        ScopedContext.layoutInflater(context).inflate(R.layout.product_banner_view, this, true)
    }

    /**
     * Visibility is set before loading, so a part that is now null hides its web view even if that
     * view showed content for an earlier item.
     */
    fun showContent(content: Product.ProductCmsData) {
        topWebView.setVisibilityFromBoolean(content.globalCms != null)
        bottomWebView.setVisibilityFromBoolean(content.localCms != null)

        content.globalCms?.let { topWebView.loadContent(it, true) }
        content.localCms?.let { bottomWebView.loadContent(it, true) }
    }

    class Binder : ViewModelAdapterItemBinding.InBinder<Product.ProductCmsData, ProductBannerView>(R.layout.pdp_content_item) {
        override fun bindView(view: ProductBannerView, input: Observable<Product.ProductCmsData>, disposeBag: DisposeBag) {
            input.drive {
                // Example: globalCms null and localCms set shows the banner, and showContent then
                // leaves only the bottom web view visible.
                view.setVisibilityFromBoolean(it.globalCms != null || it.localCms != null)
                view.showContent(it)
            }.disposedBy(disposeBag)
        }
    }

}
