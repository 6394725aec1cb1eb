/*
 * Runs a category listing screen: a product list with an optional banner header and a top bar that
 * fades in as the banner scrolls away. inflateView injects the view model, and viewReady builds
 * its input from the fixed category param, adapter clicks, the error OK button and the no-stock
 * back button. It then drives each output into the views, tying every subscription to disposeBag.
 * The content output decides whether a banner is shown and sets currentHeaderOffset. The adapter
 * uses that offset as top space, and the scroll handler uses it to compute the top bar's alpha.
 */
package app.mad.libs.mageclient.screens.category.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.recyclerChildViewWithId
import app.mad.libs.mageclient.screens.category.listing.data.CategoryListContent
import app.mad.libs.mageclient.screens.category.listing.recycler.CategoryListingAdapter
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.RoundIconButton
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.context.ContextualPixelDimension
import app.mad.libs.uicomponents.context.ContextualPixelSize
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.statusbar.StatusBarStub

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class CategoryListingViewController(args: Bundle) : ViewModelController(args) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injecting here guarantees viewModel is set before viewReady calls transform on it.
        component.inject(this)
        return inflater.inflate(R.layout.category_listing, container, false)
    }

    private val statusBarStub: StatusBarStub by bindView(R.id.category_list_status_bar_stub)

    private val backButton: RoundIconButton by bindView(R.id.category_list_back_button)
    private val appBar: AppToolBar by bindView(R.id.category_list_top_bar)

    private val topBanner: AppCompatImageView by bindView(R.id.category_list_top_banner)

    private val activityOverlay: ActivityOverlay by bindView(R.id.category_list_activity_overlay)
    private val recycler: RecyclerView by bindView(R.id.category_list_recycler)

    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val emptyView: LinearLayout by bindView(R.id.empty_category_view)
    private val noStockBackButton: StandardButton by bindView(R.id.no_stock_back_button)

    private var topContentData: CategoryListContent? = null

    /**
     * Pixel space reserved above the list items; 0 when there is no banner, and read on every
     * scroll by fadeHeaderText.
     */
    private var currentHeaderOffset = 0

    override var translucentTopBar = true

    /**
     * viewReady reads the param back from args under the key CategoryListingParam, so that key
     * must match what bundleParam writes.
     */
    constructor(param: CategoryListingParam) : this(bundleParam(param))

    @Inject
    protected lateinit var viewModel: CategoryListingViewModel

    private val adapter = CategoryListingAdapter()

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)

        // Every scroll event recomputes the top bar's visibility from on-screen view positions
        // rather than from accumulated deltas.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollChange(recyclerView.context, dy)
            }
        })
    }

    override fun viewReady() {
        backButton.setOnClickListener { forceBackPress() }

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter

        // The param!! below throws if the bundle holds no param under this key.
        val param = args.getParcelable<CategoryListingParam>("CategoryListingParam")

        val input = CategoryListingViewModel.Input(
                isFresh = Observable.just(isFresh()),
                categoryParam = Observable.just(param!!),
                categorySelected = adapter.clicks(),
                errorOkPressed = errorOverlay.okPressed(),
                emptyCatBackPressed = noStockBackButton.clicks()
        )

        val output = viewModel.transform(input, disposeBag)

        // An empty category still updates the adapter and then reveals the empty view with its
        // no-stock back button.
        output.category.drive {
            adapter.update(it)
            if (it.isEmpty()) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // Starting a busy period also clears any shown error; ending one hides only the spinner.
        output.isBusy.drive {
            if (it) {
                activityOverlay.show()
                errorOverlay.hide()
            } else {
                activityOverlay.hide()
            }
        }.disposedBy(disposeBag)

        // An error stops the spinner so the error overlay is not covered.
        output.error.drive {
            activityOverlay.hide()
            errorOverlay.show(it)
        }.disposedBy(disposeBag)

        output.connected.drive {
            if (!it) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

        output.title.drive {
            appBar.setTitle(it)
        }.disposedBy(disposeBag)

        output.content.drive {
            topContentData = it

            when (it) {
                is CategoryListContent.None -> setupForNoContent()
                is CategoryListContent.UrlBanner -> {
                    setupForImageContent(it.height, it.width)

                    // Without a context the controller is detached, so no image load is started.
                    context?.let { context ->
                        Glide.with(context)
                                .load(it.url)
                                .into(topBanner)
                    }
                }
                is CategoryListContent.RefBanner -> {
                    setupForImageContent(it.height, it.width)

                    topBanner.setImageResource(it.ref)
                }
            }
        }.disposedBy(disposeBag)
    }

    /**
     * With no banner behind it, the top bar is made fully opaque and the list gets no reserved
     * space.
     */
    private fun setupForNoContent() {
        appBar.alpha = 1f

        recycler.offsetChildrenVertical(0)

        currentHeaderOffset = 0
        adapter.withSpace(currentHeaderOffset)
    }

    /**
     * The bar starts transparent so the banner shows through. For example, a 1200x600 image on a
     * 1080 px wide screen gets height 540; with a 168 px bar and a 72 px status bar the offset is
     * 300.
     */
    private fun setupForImageContent(height: Int, width: Int) {
        appBar.alpha = 0f

        // This local shadows the parameter, so the scaled height is used from here on.
        val height = bannerHeight(height, width)

        currentHeaderOffset = headerOffset(height)

        adapter.withSpace(currentHeaderOffset)

        topBanner.layoutParams = topBanner.layoutParams.apply {
            this.height = height
        }
    }

    /**
     * Scales the image height by the ratio of screen width to image width, keeping the aspect
     * ratio at full width.
     */
    private fun bannerHeight(imageHeight: Int, imageWidth: Int): Int = (imageHeight * (ViewUtil.getScreenWidth(context!!).toDouble() / imageWidth.toDouble())).toInt()

    /**
     * Without a context the offset falls back to 0.
     */
    private fun headerOffset(bannerHeight: Int) = context?.let {
        (bannerHeight - appBarHeight.get(it) - statusBarHeight.get(it)).toInt()
    } ?: 0

    private fun scrollChange(context: Context, scrollY: Int) {
        fadeHeaderText(context, scrollY)
    }

    // Shows, fades or hides the top bar depending on how far the list header has scrolled under it.
    private fun fadeHeaderText(context: Context, scrollY: Int) {
        val appBarLocation = IntArray(2)
        appBar.getLocationOnScreen(appBarLocation)

        val headerLocation = IntArray(2)
        val header = recycler.recyclerChildViewWithId(R.id.category_list_header_container)

        val recyclerLocation = IntArray(2)
        recycler.getLocationOnScreen(recyclerLocation)
        val recyclerY = recyclerLocation[1]

        // If no header child is found, the bar is shown fully opaque.
        if (header == null) {
            showTopBar()
            return
        }

        header.getLocationOnScreen(headerLocation)

        // This reduces to 2*appBarY + recyclerY - headerY - offset. With appBarY and recyclerY at
        // 0 and an offset of 300, an unscrolled header at 0 gives -300, so the bar is hidden. A
        // header scrolled to -320 gives 20, and one at -340 gives 40.
        val view1BottomAfterOffset = (appBarLocation[1] - ((headerLocation[1] + currentHeaderOffset) - recyclerY - appBarLocation[1]))

        val controlEndY = TITLE_FADE_LENGTH.get(context).toInt()

        if (view1BottomAfterOffset > 0 && view1BottomAfterOffset > controlEndY) {
            showTopBar()
        } else if (view1BottomAfterOffset in 0..controlEndY) {
            fadeTopBar(1f - ((controlEndY - view1BottomAfterOffset).toFloat()) / controlEndY.toFloat())
        } else {
            hideTopBar()
        }
    }

    private fun fadeTopBar(alpha: Float) {
        // Overscroll effects are turned off whenever the bar is not fully shown; only showTopBar
        // turns them back on.
        recycler.overScrollMode = View.OVER_SCROLL_NEVER

        appBar.alpha = alpha
        statusBarStub.alpha = alpha
    }

    private fun hideTopBar() {
        recycler.overScrollMode = View.OVER_SCROLL_NEVER

        appBar.alpha = 0f
        statusBarStub.alpha = 0f
    }

    private fun showTopBar() {
        recycler.overScrollMode = View.OVER_SCROLL_ALWAYS

        appBar.alpha = 1f
        statusBarStub.alpha = 1f
    }

    companion object {
        /**
         * These are resolved against a context on each use. They give the bar and status bar
         * heights that headerOffset subtracts, and the fade distance used in fadeHeaderText.
         */
        private val appBarHeight = ContextualPixelDimension(R.dimen.app_toolbar_default_height)
        private val statusBarHeight = ContextualPixelDimension(R.dimen.status_bar_height)
        private val TITLE_FADE_LENGTH = ContextualPixelSize(30)
    }
}
