/*
 * Adapter binder for a banner row on the product detail page. It sets the banner up once with a
 * fixed configuration and reports taps on the banner to the adapter.
 */
package app.mad.libs.mageclient.screens.product.detail.widgets

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.ui.image.UriImage
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.feed.widgets.BannerWidget
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ProductDetailBannerItemBinder : ViewModelAdapterItemBinding.InOutBinder<Product, Unit, BannerWidget>(R.layout.pdp_item_banner_view) {


    override fun bindView(view: BannerWidget, input: Observable<Product>, disposeBag: DisposeBag): Observable<Unit> {
        // The Product input stream is never read, so the banner looks the same for every product.
        view.setupContent(BannerWidget.BannerConfig(ContentAction.None, 1080, 306, UriImage("")))

        // Each tap on the banner emits Unit to the adapter as this row's output.
        return view.clicks()

    }


}
