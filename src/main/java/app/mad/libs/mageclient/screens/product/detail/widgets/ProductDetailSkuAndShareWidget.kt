/*
 * Product detail row that shows the SKU, a share button and a size chart button. The Binder passes
 * the adapter's input stream to bind, which calls setup for each new input. Binder then returns
 * actions, which merges share and size chart clicks into ProductDetailWidgetAction values. Share
 * clicks go through a PublishSubject, because the button's click listener also opens the system
 * share chooser.
 */
package app.mad.libs.mageclient.screens.product.detail.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.widgets.action.ProductDetailWidgetAction
import app.mad.libs.uicomponents.util.bindView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProductDetailSkuAndShareWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * This init block runs before the view properties declared below, so the layout is already
     * inflated when they are first used.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.product_detail_sku_and_share_widget, this, true)
    }

    private val productDetailSku by bindView<TextView>(R.id.product_detail_sku)
    private val productDetailShareButton by bindView<AppCompatImageView>(R.id.product_detail_share_button)
    private val productDetailSizeChartButton by bindView<LinearLayout>(R.id.product_detail_size_chart_button)
    /**
     * Filled only by the share button's click listener, so each share tap also appears in actions.
     */
    private val shareClicks = PublishSubject.create<Unit>()

    data class SkuWidgetInput(val sku: String, val shareUrl: String, val hasSizeChartId: Boolean)

    /**
     * bind has to be called before actions so that setup installs the share listener that feeds
     * the subject.
     */
    class Binder : ViewModelAdapterItemBinding.InOutBinder<SkuWidgetInput, ProductDetailWidgetAction, ProductDetailSkuAndShareWidget>(R.layout.pdp_item_sku_and_share_view) {
        override fun bindView(view: ProductDetailSkuAndShareWidget, input: Observable<SkuWidgetInput>, disposeBag: DisposeBag): Observable<ProductDetailWidgetAction> {
            view.bind(input, disposeBag)
            return view.actions()
        }
    }

    fun setup(input: SkuWidgetInput) {
        // Underscores are removed from the SKU, so "AB_12" is shown as "SKU: AB12".
        productDetailSku.text = "SKU: ${input.sku.replace("_", "")}"
        // Every setup replaces this listener, so a share always uses the shareUrl from the latest
        // input.
        productDetailShareButton.setOnClickListener {
            // The Share action is emitted before the chooser starts.
            shareClicks.onNext(Unit)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, input.shareUrl)
            context.startActivity(Intent.createChooser(sendIntent, "Share Link"))
        }

        // The size chart button is only hidden here, when the input has no size chart id.
        if(!input.hasSizeChartId) {
            productDetailSizeChartButton.visibility = View.GONE
        }

    }

    private fun shareClicked(): Observable<Unit> = shareClicks
    private fun sizeChartClicked(): Observable<Unit> = productDetailSizeChartButton.clicks()

    /**
     * Both click streams are merged into one, so share and size chart actions arrive in the order
     * the user taps them.
     */
    fun actions(): Observable<ProductDetailWidgetAction> = Observable.merge(shareClicked().map { ProductDetailWidgetAction.Share }, sizeChartClicked().map { ProductDetailWidgetAction.SizeChart})

    fun bind(input: Observable<SkuWidgetInput>, disposeBag: DisposeBag) {
        // Each new input emission runs setup again, and the bag passed in by the adapter owns this
        // subscription.
        input.drive(onNext = this::setup).disposedBy(disposeBag)
    }

}
