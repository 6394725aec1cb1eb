/*
 * Feeds a RecyclerView with product images and videos coming from a view model, and turns taps on
 * image items into zoom requests. The Binder builds the adapter and hands it to a media viewer
 * view. bind() then sends a stream of SKU pairs into the view model: its media output replaces the
 * list, and its label output goes to onLabelUpdated. Taps on image holders are pushed into one
 * subject, exposed through zoomRequests() and getBinding(). Disposing the media subscription
 * clears the list and calls ProductDetailVideoView.cleanUp().
 */
package app.mad.libs.mageclient.screens.product.detail.media

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.BindableAdapter
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia
import app.mad.libs.mageclient.screens.product.detail.media.items.ProductDetailImageViewHolder
import app.mad.libs.mageclient.screens.product.detail.media.items.ProductDetailVideoItemHolder
import app.mad.libs.mageclient.screens.product.detail.media.items.ProductDetailVideoView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

class ProductDetailMediaAdapter(context: Context) : RecyclerView.Adapter<ProductDetailMediaItemHolder>(), BindableAdapter<Pair<String, String>, PinchToZoomImageView.ZoomRequest> {

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
    }

    private val media: MutableList<ProductDetailMedia> = mutableListOf()

    @Inject lateinit var viewModel: ProductDetailMediaViewModel

    private val subject: PublishSubject<PinchToZoomImageView.ZoomRequest> = PublishSubject.create()

    /**
     * Set after the first bind at position 0 and never reset, even by dispose(), so
     * firstImageLoadedCallback is handed out at most once per adapter.
     */
    private var firstBindHasCompleted: Boolean = false
    /**
     * Reset to 0 whenever bind() accepts a new media list.
     */
    var currentPosition = 0
    var firstImageLoadedCallback: () -> Unit = {}
    var onItemsUpdated: () -> Unit = {}
    var onLabelUpdated: (text: String) -> Unit = {}

    init {
        // Injection has to happen here so that viewModel is set before bind() calls transform on
        // it.
        DaggerProvider.getFromContext(context).inject(this)
        ProductDetailVideoView.cleanUp()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailMediaItemHolder {
        return if (viewType == VIEW_TYPE_VIDEO) {
            val view: View = ScopedContext.layoutInflater(parent.context)
                .inflate(R.layout.product_detail_media_video_item, parent, false)
            ProductDetailVideoItemHolder(view)
        } else {
            val view: View = ScopedContext.layoutInflater(parent.context)
                .inflate(R.layout.product_detail_item, parent, false)
            ProductDetailImageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ProductDetailMediaItemHolder, position: Int) {
        // Only the very first bind of the first item reports when its image has loaded
        if (position == 0 && !firstBindHasCompleted) {
            holder.bind(media[position], firstImageLoadedCallback)
            firstBindHasCompleted = true
        } else holder.bind(media[position])

        // Only image holders get a click listener, and it is replaced on every bind; when
        // zoomRequest() returns null, nothing is emitted.
        if (holder is ProductDetailImageViewHolder) {
            holder.itemView.setOnClickListener {
                holder.zoomRequest()?.let { subject.onNext(it) }
            }
        }
    }

    override fun getItemCount(): Int = media.size

    override fun getItemViewType(position: Int): Int = when (media[position]) {
        is ProductDetailMedia.ProductDetailImage -> VIEW_TYPE_IMAGE
        is ProductDetailMedia.ProductDetailVideo -> VIEW_TYPE_VIDEO
        else -> VIEW_TYPE_IMAGE
    }

    override fun bind(newSku: Observable<Pair<String, String>>, disposeBag: DisposeBag) {
        val output = viewModel.transform(ProductDetailMediaViewModel.Input(newSku), disposeBag)

        // doOnDispose runs dispose() when the disposeBag tears down this subscription, which
        // empties the list.
        output.media.doOnDispose { this.dispose() }.drive(
            onNext = {
                if (media.size < it.size || 1 < it.size) {
                    currentPosition = 0
                    updateMedia(it)
                }
            }).disposedBy(disposeBag)

        output.label.drive(
            onNext = { onLabelUpdated(it) }
        ).disposedBy(disposeBag)
    }

    fun dispose() {
        media.clear()
        ProductDetailVideoView.cleanUp()
        notifyDataSetChanged()
    }

    fun updateMedia(items: List<ProductDetailMedia>) {
        // A list with the same size that contains every current item is skipped, so reordering [a,
        // b] to [b, a] does not refresh; because of duplicates, [a, b] replacing [a, a] is also
        // skipped.
        if (items.size != media.size || !items.containsAll(media)) {
            media.clear()
            media.addAll(items)
            notifyDataSetChanged()
            onItemsUpdated()
        }
    }

    class Binder(context: Context) :
        ViewModelAdapterItemBinding.AdapterBinder<Pair<String, String>, PinchToZoomImageView.ZoomRequest, ProductDetailMediaViewer, ProductDetailMediaAdapter>(
            R.layout.pdp_item_media_viewer,
            ProductDetailMediaAdapter(context)
        ) {
        override fun setupViewBinding(view: ProductDetailMediaViewer) {
            view.setAdapter(adapter)
        }
    }

    /**
     * This is the same PublishSubject, so a subscriber only sees taps made after it subscribes.
     */
    override fun getBinding() = zoomRequests()

    fun zoomRequests(): Observable<PinchToZoomImageView.ZoomRequest> = subject
}
