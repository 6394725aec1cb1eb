/*
 * Shows visual search results: the uploaded image with tappable markers over detected objects,
 * above a grid of matching products. viewReady collects view events and two subjects into an
 * Input, passes it through the view model's transform, and drives each output stream back into the
 * views. Taps on product cards reach the model through skuSelectedSubject, and taps on markers
 * reach it through hotspotSelectedSubject. drawHotspots and the imageObjects output share
 * selectedImageObject, which decides which marker is drawn white. Scroll position is saved from
 * the layout manager and given back to it, so a layout manager must already be attached when the
 * view state is restored.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.recycler.layout.NpaGridLayoutManager
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.card.ProductViewHolder
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView
import app.mad.libs.mageclient.shared.visualsearch.VisualSearchProductAdapter
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.context.ContextualDimensionPixelSize
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import app.mad.libs.uicomponents.recycler.grid.DynamicGridRecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

class VisualSearchResultsViewController(args: Bundle) :
        ViewModelController(args) {

    override var translucentTopBar = false

    /**
     * Packs the parameter into the Bundle. viewReady reads it back under the key
     * "VisualSearchResultsParameter" and throws if it is not there.
     */
    constructor(param: VisualSearchResultsParameter) : this(bundleParam(param))

    /**
     * Filled by component.inject in inflateView, which runs before viewReady asks it for the view
     * model.
     */
    @Inject
    lateinit var viewModelProvider: VisualSearchResultsViewModelProvider

    private val errorView by bindView<FrameLayout>(R.id.visual_search_results_error_view)
    private val coordinator by bindView<CoordinatorLayout>(R.id.visual_search_results_app_bar_coordinator_layout)
    private val visualSearchResultRecycler by bindView<DynamicGridRecyclerView>(R.id.visual_search_result_recycler)
    private val appBarLayout by bindView<AppBarLayout>(R.id.visual_search_bar_layout)
    private val backButton by bindView<ImageView>(R.id.visual_search_results_back_button)
    private val sortAndFilterButton by bindView<ImageView>(R.id.visual_search_results_sort_and_filter_button)
    private val sortAndFilterView by bindView<ProductListingSortAndFilterView>(R.id.visual_search_results_sort_and_filter_view)
    private val sortAndFilterSlideContainer by bindView<SlideContainer>(R.id.visual_search_results_sort_and_filter_slide_container)
    private val scrollingUploadImageView by bindView<ImageView>(R.id.visual_search_upload_scrolling_image)
    private val scrollingUploadImageScrollView by bindView<ScrollView>(R.id.visual_search_upload_image_scrollview)
    private val scrollingUploadImageViewContainer by bindView<RelativeLayout>(R.id.visual_search_upload_scrolling_image_container)
    private val uploadImageView by bindView<ImageView>(R.id.visual_search_upload_image)
    private val uploadImageViewContainer by bindView<RelativeLayout>(R.id.visual_search_upload_image_container)
    private val activityOverlay by bindView<ActivityOverlay>(R.id.visual_search_activity_overlay)
    private val blockingView by bindView<View>(R.id.visual_search_blocking_view)
    private val imageContainer by bindView<View>(R.id.visual_search_result_image_container)
    private val appBar by bindView<AppToolBar>(R.id.visual_search_result_status_bar)

    /**
     * Turns adapter and marker callbacks into streams for the model. A PublishSubject hands events
     * only to current subscribers, so taps made before transform subscribes are dropped.
     */
    private val skuSelectedSubject: PublishSubject<ProductDetailParameter> = PublishSubject.create()
    private val hotspotSelectedSubject: PublishSubject<VisualSearchResultHotspot> = PublishSubject.create()

    private val adapter = VisualSearchProductAdapter(
            builder = ProductViewHolder.Builder(ProductViewHolder.Builder.CardType.VISUAL_SEARCH),
            skuSelected = { sku -> skuSelectedSubject.onNext(sku) }
    )
    private val loadingItemsAdapter = LoadingItemsGridAdapter()

    private var itemAdapterSet: Boolean = false
    private var recyclerScrollState: Parcelable? = null
    /**
     * Marker drawn white. It starts as the object with the highest similarity score and changes
     * only when a different marker is tapped.
     */
    private var selectedImageObject: VisualSearchResultHotspot? = null

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)
        // Attaches the layout manager here so that onRestoreViewState has one to give the saved
        // scroll state to.
        setItemsAdapterOnRecycler()
    }

    private fun setItemsAdapterOnRecycler() {
        // The grid has 24 spans and each item takes the span its view type reports. For example, a
        // type reporting 12 puts two cards in a row, and one reporting 8 puts three.
        val manager = NpaGridLayoutManager(context, 24, GridLayoutManager.VERTICAL, false)
        visualSearchResultRecycler.layoutManager = manager
        visualSearchResultRecycler.adapter = adapter
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.getSpanForViewType(adapter.getItemViewType(position))
        }

        // ScrollingViewBehavior places the list below the AppBarLayout and ties its scrolling to
        // the bar collapsing.
        visualSearchResultRecycler.layoutParams = (visualSearchResultRecycler.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
        visualSearchResultRecycler.requestLayout()
        itemAdapterSet = true
    }

    private fun setLoadingAdapterOnRecycler() {
        val manager = NpaGridLayoutManager(context, 24, GridLayoutManager.VERTICAL, false)
        visualSearchResultRecycler.layoutManager
        visualSearchResultRecycler.adapter = loadingItemsAdapter
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
    }

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            component: StoreComponent
    ): View {
        // Injection must come before inflation so viewModelProvider is ready by the time viewReady
        // runs.
        component.inject(this)
        val view = inflater.inflate(R.layout.visual_search_results, container, false)
        return view
    }

    override fun viewReady() {
        super.viewReady()

        // The second check catches a missing page, because a null pageSize never equals 0. In that
        // case the overlay shows and the blocking view swallows taps until the first products
        // arrive.
        if (adapter.dataFeed().pagedData?.pageSize == 0 || adapter.dataFeed().pagedData == null) {
            activityOverlay.show()
            blockingView.isClickable = true
        } else if (adapter.dataFeed().pagedData?.pageSize ?: 0 > 0) {
            blockingView.isClickable = false
        }

        appBar.hideLeftIcon()

        // Blends the back arrow from white to dark grey as the bar collapses. For example, an
        // offset of -150 over a 300 px image container gives 0.5, a half blend. Scrolling past the
        // container's height clamps the blend at 1.
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val factor = abs(verticalOffset).toFloat() / imageContainer.height
            val clampFactor = if (factor > 1) 1.0f else factor
            DrawableCompat.setTint(backButton.drawable, ColorUtils.blendARGB(Color.WHITE, Color.parseColor("#353C43"), clampFactor))
        }

        // Returning true consumes every event, so the scroll view moves only through the explicit
        // onTouchEvent call below.
        scrollingUploadImageScrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Keep the parent from intercepting touches while the image is dragged.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Let the parent intercept touches again.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Let the scroll view handle the touch itself.
            v.onTouchEvent(event)
            true
        }

        // Throws if the bundle lacks the parameter.
        val parameter = args.getParcelable<VisualSearchResultsParameter>("VisualSearchResultsParameter")!!
        val model: VisualSearchResultsViewModel = viewModelProvider.viewModel(parameter)

        sortAndFilterButton.setOnClickListener { sortAndFilterSlideContainer.show(false) }
        // Screen size in pixels, handed to the model as part of the input.
        val displayMetrics = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Each new sort clears the current list before the model receives the sort, so results
        // from the old order are not mixed in.
        var sortsSeletced = sortAndFilterView.sortsSelected().doOnNext { adapter.dataFeed().reset() }

        // This screen never emits filters. previousImageObjects takes the adapter's hotspots
        // stream as it is right now. Later assignments to adapter.hotspots do not change what this
        // Input holds.
        val input = VisualSearchResultsViewModel.Input(
                freshView = Observable.just(isFresh()),
                displayMetrics = displayMetrics,
                backButtonAction = backButton.clicks().mergeWith(backPresses()),
                skuSelected = skuSelectedSubject.share(),
                filterSelected = Observable.never(),
                sortSelected = sortsSeletced,
                hotspotSelected = hotspotSelectedSubject.share(),
                previousImageObjects = adapter.hotspots
        )

        // Every subscription made on the output is tied to disposeBag.
        val output = model.transform(input, disposeBag)

        // Only one of the two image areas is visible at a time: the scroll view for a scrollable
        // image, the fixed container otherwise. After setting the bitmap, the overlay is resized
        // on the next layout pass, once the image container has its new height.
        output.uploadImage.drive { uploadImage ->
            if (uploadImage.isScrollable) {
                scrollingUploadImageScrollView.visibility = View.VISIBLE
                uploadImageViewContainer.visibility = View.GONE

                scrollingUploadImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                scrollingUploadImageView.setImageBitmap(uploadImage.bitmap)

                resizeActivity()
            } else {
                uploadImageViewContainer.visibility = View.VISIBLE
                scrollingUploadImageScrollView.visibility = View.GONE

                uploadImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                uploadImageView.setImageBitmap(uploadImage.bitmap)

                resizeActivity()
            }
        }.disposedBy(disposeBag)

        // Each emission replaces the whole list, because the feed is reset before the new data is
        // added. It also re-enables nested scrolling, unblocks taps and hides the overlay.
        output.products.drive {
            visualSearchResultRecycler.isNestedScrollingEnabled = true
            blockingView.isClickable = false
            adapter.dataFeed().reset()
            adapter.dataFeed().addData(it)
            activityOverlay.hide()
        }.disposedBy(disposeBag)

        // Emits nothing until both sort and filter options have arrived once. After that, any
        // change re-sends both together.
        Observables.combineLatest(output.sortOptions, output.filterOptions)
                .drive { (sortOptions, filterOptions) ->
                    sortAndFilterView.updateSortAndFilterOptions(sortOptions, filterOptions, null)
                }
                .disposedBy(disposeBag)

        output.imageObjects.drive { imageObjects ->
            if (selectedImageObject == null)
                selectedImageObject = imageObjects.maxBy { it.imageObject.similarityScore }

            // Every hotspot is assumed to share the image of the first one. That image decides
            // which view and container get the markers.
            val image = imageObjects.first().image
            val imageView = if (image.isScrollable) scrollingUploadImageView else uploadImageView
            val imageViewContainer = if (image.isScrollable) scrollingUploadImageViewContainer else uploadImageViewContainer

            // Posting delays drawing until the view has been laid out, so the width and height
            // used for scaling are not zero.
            imageView.post { drawHotspots(imageObjects, image, imageView, imageViewContainer) }
            adapter.hotspots = Observable.just(imageObjects)
        }.disposedBy(disposeBag)

        output.error.drive {
            showError()
        }.disposedBy(disposeBag)
    }

    private fun resizeActivity() {
        // A one-shot listener: it removes itself before measuring, so each call resizes the
        // overlay only once.
        view?.viewTreeObserver!!.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val imageContainerHeight = imageContainer.height
                val screenHeight = ViewUtil.getScreenHeight(view!!.context)
                // The bottom navigation height is looked up by resource name and counts as 0 when
                // the name is not found.
                val bottomNavHeightId = resources!!.getIdentifier("design_bottom_navigation_height", "dimen", view!!.context.packageName)
                val bottomNavHeight = if (bottomNavHeightId > 0) resources!!.getDimensionPixelSize(bottomNavHeightId) else 0
                // The overlay fills the space left below the image. For example, 2000 screen − 600
                // image − 72 status bar − 168 navigation = 1160 px.
                val smallerSize = screenHeight - imageContainerHeight - ContextualDimensionPixelSize(R.dimen.status_bar_height).get(view!!).toInt() - bottomNavHeight
                val layoutParams = activityOverlay.layoutParams
                layoutParams.height = smallerSize
                activityOverlay.layoutParams = layoutParams
            }
        })
    }

    private fun showError() {
        // Shows the error view in place of the list and clears any products already loaded.
        errorView.visibility = View.VISIBLE
        adapter.dataFeed().reset()
        visualSearchResultRecycler.visibility = View.GONE
    }

    private fun hideError() {
        // Called before a new hotspot query so the list area is back in view for its results.
        errorView.visibility = View.GONE
        adapter.dataFeed().reset()
        visualSearchResultRecycler.visibility = View.VISIBLE
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        // Scroll state is saved only when a layout manager is present and returns a state.
        val recyclerState = visualSearchResultRecycler.layoutManager?.onSaveInstanceState()
        if (recyclerState != null) {
            outState.putParcelable(VISUAL_SEARCH_RESULTS_SCROLL_STATE, recyclerState)
        }
        super.onSaveViewState(view, outState)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Kept in a field as well as applied to the current layout manager.
        recyclerScrollState = savedViewState.getParcelable(VISUAL_SEARCH_RESULTS_SCROLL_STATE)

        visualSearchResultRecycler.layoutManager?.onRestoreInstanceState(recyclerScrollState)
    }

    /**
     * Removes old markers and draws one per hotspot, positioned over the object's center in view
     * coordinates.
     */
    private fun drawHotspots(hotspots: List<VisualSearchResultHotspot>, image: VisualSearchResultImage, imageView: ImageView, viewGroup: RelativeLayout) {
        // Iterates downward so that removing a child does not shift the indices still to be
        // checked. Only children tagged as hotspots are removed, so other children of the
        // container stay.
        for (i in viewGroup.childCount - 1 downTo 0) {
            if (viewGroup.getChildAt(i).tag is VisualSearchResultHotspot) viewGroup.removeViewAt(i)
        }
        for (imageObject: VisualSearchResultHotspot in hotspots) {
            val circle = ImageView(context)
            val drawable = ContextCompat.getDrawable(context!!, R.drawable.visual_search_hotspot)!!
            // A fresh drawable per marker, so tinting one marker does not recolor the others.
            val mutableDrawable = (drawable.constantState!!.newDrawable())

            // Despite its name, heightRatio scales x: view width over bitmap width, with
            // widthRatio doing the same for y. For example, a 540 px view over a 1080 px bitmap
            // gives 0.5. A centerX of 400 then maps to 200, minus half a 48 px drawable, giving a
            // left margin of 176.
            val heightRatio = (imageView.width.toFloat() / image.bitmap.width)
            val widthRatio = (imageView.height.toFloat() / image.bitmap.height)
            val marginTop = (imageObject.imageObject.centerY) * widthRatio - (mutableDrawable.intrinsicHeight / 2)
            val marginLeft = (imageObject.imageObject.centerX) * heightRatio - (mutableDrawable.intrinsicWidth / 2)
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(marginLeft.toInt(), marginTop.toInt(), 0, 0)
            circle.tag = imageObject

            // Unselected markers take the color of the bitmap pixel at the object's center, in
            // bitmap coordinates.
            val color =
                    if (selectedImageObject == imageObject)
                        Color.WHITE
                    else
                        image.bitmap.getPixel(imageObject.imageObject.centerX, imageObject.imageObject.centerY)

            // The cast requires the hotspot resource to be a layer list with a hotspot_fill layer.
            // mutate keeps the tint on this copy only.
            DrawableCompat.setTint((mutableDrawable as (LayerDrawable)).findDrawableByLayerId(R.id.hotspot_fill).mutate(), color)

            circle.setImageDrawable(mutableDrawable)

            circle.setOnClickListener { view ->
                if (view.tag != selectedImageObject) {
                    selectedImageObject = view.tag as VisualSearchResultHotspot
                    // Redraws every marker so the white highlight moves to the new selection.
                    drawHotspots(hotspots, image, imageView, viewGroup)
                    Timber.d("Hotspot Type: ${selectedImageObject?.imageObject?.type}, Similarity: ${selectedImageObject?.imageObject?.similarityScore?.times(100)}%")

                    selectedImageObject?.let {
                        hideError()
                        // Sends the tapped object with the current image's visenzeImageId, letting
                        // the model search for that object.
                        hotspotSelectedSubject.onNext(VisualSearchResultHotspot(
                                VisualSearchResultImage(it.image.bitmap, it.image.isScrollable, image.visenzeImageId), it.imageObject))
                    }
                }
            }
            viewGroup.addView(circle, lp)
        }
    }

    companion object {

        /**
         * Bundle key for the saved layout manager state.
         */
        private const val VISUAL_SEARCH_RESULTS_SCROLL_STATE = "VISUAL_SEARCH_RESULTS_SCROLL_STATE"
    }
}
