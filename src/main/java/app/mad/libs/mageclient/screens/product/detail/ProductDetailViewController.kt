/*
 * Runs the product detail screen. inflateView injects dependencies, builds the
 * ProductDetailAdapter and view model, and subscribes the adapter's outputs to the sticky
 * add-to-bag bar, stock text, wishlist heart, error, connection and loading views; it also logs
 * analytics, push and meta events. preRestoreState connects the recycler view to that adapter, and
 * viewReady binds the toolbar, bag, wishlist, help and back-to-top clicks. Scrolling fades the app
 * bar in relation to the product info view's position on screen. A zoom request hides the
 * surrounding chrome, and handleBack brings it back.
 */
package app.mad.libs.mageclient.screens.product.detail

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.helpIconClicks
import app.mad.libs.mageclient.extensions.components.searchBarClicks
import app.mad.libs.mageclient.extensions.entity.asAnalyticValue
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ProxyObservable
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView
import app.mad.libs.mageclient.screens.product.detail.media.imagezoom.ProductDetailImageZoomView
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailBagIcon
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.util.toSpannableString
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.context.ContextualPixelSize
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.util.getColorResource

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.tags.TagsBundle

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility
import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

class ProductDetailViewController(args: Bundle) : ViewModelController(args) {

    companion object {
        /**
         * Extra distance subtracted from the info view's top, so the title fade starts before the
         * info view reaches the app bar. It is resolved per Context through get(context).
         */
        private val ADDITONAL_TITLE_FADE_WEIGHT = ContextualPixelSize(24)
        /**
         * Scroll distance across which the title, app bar background and status bar strip go from
         * fully transparent to fully opaque.
         */
        private val TITLE_FADE_LENGTH = ContextualPixelSize(30)
        /**
         * Prefix for the saved scroll state key. keyForScrollState appends the product SKU to it,
         * so each product gets its own entry in the saved Bundle.
         */
        private const val PRODUCT_DETAIL_SCROLL_STATE_PREFIX = "PRODUCT_DETAIL_SCROLL_STATE"
    }

    @Inject
    protected lateinit var router: ProductDetailRouter
    @Inject
    protected lateinit var viewModelProvider: ProductDetailViewModel.ProductDetailViewModelProvider

    /**
     * Set so the app bar starts see-through. fadeHeaderText then drives its opacity.
     */
    override var translucentTopBar = true

    /**
     * Assigned in inflateView. preRestoreState and the click handlers read it, so inflateView must
     * run before them or the lateinit access throws.
     */
    private lateinit var adapter: ProductDetailAdapter

    private lateinit var viewModel: ProductDetailViewModel
    /**
     * Main-thread handler for the delayed add-to-bag label changes and the wishlist animation
     * stop. onDestroyView clears every callback it still holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the layout manager state captured in onSaveViewState. onRestoreViewState only checks
     * whether it is non-null.
     */
    private var scrollState: Parcelable? = null

    private val bagIcon: ProductDetailBagIcon by bindView(R.id.product_detail_cart_icon)
    private val loadingOverlay: ActivityOverlay by bindView(R.id.product_detail_loading_overlay)
    private val zoomImageView: ProductDetailImageZoomView by bindView(R.id.pdp_zoom_image_view)
    private val pdpRecyclerView: RecyclerView by bindView(R.id.pdp_recycler_view)
    private val statusBarBackground: View by bindView(R.id.product_detail_status_bar_background)
    private val divider: View by bindView(R.id.app_bar_divider)
    private val appBar: AppToolBar by bindView(R.id.product_detail_app_bar)
    private val searchBar: SearchToolBar by bindView(R.id.pdp_search_bar)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val addSuccessView: EdgeSuccessView by bindView(R.id.edge_success)

    private val addToBagButton: StandardButton by bindView(R.id.add_to_bag_button_sticky)

    private val stockTextView: TextView by bindView(R.id.product_availability_text)

    // wishlist related
    private val wishlistImageView: AppCompatImageView by bindView(R.id.product_detail_wishlist_image_sticky)


    /**
     * Label shown on the sticky button for a product with no bundled items.
     */
    private var buttonText = "ADD TO BAG"

    /**
     * Lets viewReady subscribe to product emissions even though the real stream is only connected
     * later, in inflateView at the upstream calls.
     */
    private val proxyTitle = ProxyObservable<Product>()
    /**
     * Carries zoom requests from the adapter's imageZoomRequested stream to the zoom view, using
     * the same proxy pattern as proxyTitle.
     */
    private val proxyImageClicks = ProxyObservable<PinchToZoomImageView.ZoomRequest>(false)

    private val productDetailAddToWishlistButton by bindView<FrameLayout>(R.id.product_detail_add_to_wishlist_button_sticky)
    private val addToBagContainer by bindView<ConstraintLayout>(R.id.add_to_bag_container)
    private val fabScrollToTop by bindView<Button>(R.id.back_to_top_fab)


    override fun preRestoreState(view: View) {
        super.preRestoreState(view)

        // Shows the back-to-top button only after scrolling stops away from the top. Any scroll
        // movement hides it, reaching the top hides it, and an idle state anywhere else shows it.
        pdpRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                fabScrollToTop.visibility = View.GONE
                // Each scroll step re-evaluates the header fade from the current on-screen
                // positions. The dy value is passed along but fadeHeaderText does not use it.
                scrollChange(recyclerView.context, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when {
                    // top of recycler view
                    !recyclerView.canScrollVertically(-1) -> fabScrollToTop.visibility = View.GONE
                    newState == RecyclerView.SCROLL_STATE_IDLE -> fabScrollToTop.visibility = View.VISIBLE
                }
            }
        })

        // The adapter must be attached here, after inflateView has created it. The title starts
        // fully transparent until the first scroll computes its real alpha.
        pdpRecyclerView.layoutManager = ProductDetailExtraSpaceLayoutManager(context)
        pdpRecyclerView.adapter = adapter
        appBar.setTitleAlpha(0f)
    }

    override fun viewReady() {
        searchBar.hideRightIcon()
        searchBar.showHelpIcon()

        stockTextView.visibility = View.VISIBLE
        // Each product emission clears the app bar title text. The title's visibility is handled
        // separately through its alpha.
        proxyTitle.downstream()
            .drive {
                appBar.setTitle("")
            }
            .disposedBy(disposeBag)

        proxyImageClicks.downstream()
            .drive {
                // Entering zoom hides the search bar, bag icon, divider, app bar background and
                // sticky add-to-bag bar. handleBack reverses each of these changes.
                searchBar.visibility = View.GONE
                bagIcon.visibility = View.GONE
                divider.visibility = View.GONE
                appBar.background = null
                addToBagContainer.visibility = View.GONE
                zoomImageView.zoomImage(it)
            }.disposedBy(disposeBag)

        bagIcon.clicks()
            .drive {
                router.goTo(ProductDetailRoute.Bag)
            }.disposedBy(disposeBag)

        productDetailAddToWishlistButton.clicks()
            .drive {
                adapter.addToWishListClicked()
            }.disposedBy(disposeBag)

        fabScrollToTop.clicks()
            .drive {
                pdpRecyclerView.smoothScrollToPosition(0)
            }.disposedBy(disposeBag)

        searchBar.searchBarClicks()
            .drive {
                adapter.searchBarClicked()
            }.disposedBy(disposeBag)

        // Opens the help content for the current division, falling back to Apparel when division
        // is null. This fallback matches the one used in adapter.setup.
        searchBar.helpIconClicks()
            .drive {
                router.goTo(ProductDetailRoute.HelpSelected("FAQ",
                        ContentURLBuilder.urlForContent(context!!, getHelpCmsContent(division ?: Division.Apparel))
                ))
            }.disposedBy(disposeBag)
    }

    /**
     * Clears the root view background once a controller transition has finished.
     */
    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        view?.background = null
    }

    /**
     * While a zoomed image is showing, back only closes the zoom and restores the chrome hidden by
     * the zoom request, then consumes the event by returning true. Otherwise the default back
     * handling runs.
     */
    override fun handleBack(): Boolean {
        if (zoomImageView.isZoomImageVisible()) {
            zoomImageView.hide()
            searchBar.visibility = View.VISIBLE
            bagIcon.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            // The restored app bar gets a solid light grey background, not the null background set
            // on entering zoom.
            appBar.background = ColorDrawable(ContextCompat.getColor(context!!, R.color.light_grey))
            addToBagContainer.visibility = View.VISIBLE
            return true
        }
        return super.handleBack()
    }

    /**
     * Wires every view model output before the layout is inflated. The bound views are lazy, so
     * they are only looked up when an emission arrives.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // inject our component
        component.inject(this)

        // manually construct and configure view model and adapter
        val context = this.context!!
        val disposeBag = this.disposeBag
        adapter = ProductDetailAdapter(context, disposeBag)
        viewModel = viewModelProvider.viewModel(param)
        // Shared with the add-to-cart logging below. Both the bundle and price are filled by the
        // latest product emission, so an add-to-cart success before any product arrives logs a
        // price of 0.0 and an empty bundle.
        val bundle = Bundle()
        var price = 0.0
        // register for bindings
        val output = adapter.setup(viewModel, division ?: Division.Apparel)

        output.product
                .drive { product ->

                    addToBagContainer.visibility = View.VISIBLE

                    // Products that carry bundled items get the "add all" label, and their click
                    // opens the bundle route instead of adding a single item.
                    if (product.bundledItems.isEmpty()) {
                        addToBagButton.setText(buttonText)
                    } else {
                        addToBagButton.setText(("ADD ALL TO BAG"))
                    }

                    // A new click subscription is added to disposeBag for each product emission.
                    addToBagButton.clicks()
                        .drive {
                            // Single add flow: the button shows busy, then after 1000 ms it shows
                            // "ADDED", and after another 2000 ms it shows "ADD TO BAG" again. This
                            // is timer based and does not wait for the actual add result.
                            addToBagButton.busy()
                            if (product.bundledItems.isEmpty()) {
                                adapter.addToBagClicked()
                                handler.postDelayed({
                                    addToBagButton.idle()
                                    addToBagButton.setText(("ADDED"))
                                    handler.postDelayed({
                                        addToBagButton.idle()
                                        addToBagButton.setText(("ADD TO BAG"))
                                    }, 2000)
                                }, 1000)
                            } else {
                                // The bundled items are passed to the bundle route through
                                // BundleProductInfo's shared field, because the route object
                                // itself carries no data.
                                BundleProductInfo.items = product.bundledItems
                                router.goTo(ProductDetailRoute.AddBundleToBagRoute)

                            }
                        }.disposedBy(disposeBag)


                    // The view-item analytics event is skipped if the controller has no context at
                    // the time of emission.
                    this@ProductDetailViewController.context?.let {
                            AnalyticsService.logEvent(it,
                                AnalyticEvent.VIEW_ITEM(
                                    AnalyticsService.currentCurrency,
                                    AnalyticParameter.Item(
                                            product.sku, AnalyticParameter.ItemId(product.sku),
                                            AnalyticParameter.ItemName(product.name),
                                            AnalyticParameter.ItemBrand(product.brand)
                                    ),
                                    product.price.asAnalyticValue()))
                        }

                    Contents(
                        product.price.simplePrice.asMetaDouble(), 1,
                        product.sku,
                        product.name,
                        product.brand,
                        "$division"
                    )


                    // Kept in the outer variable so the later add-to-cart event can report the
                    // same price.
                    price = product.price.simplePrice.asMetaDouble()

                    bundle.putString("fb_content_type", product.brand)
                    bundle.putString("fb_content_id", product.sku)
                    bundle.putString("fb_description", product.description)
                    bundle.putString("fb_content", Gson().toJson(product))
                    bundle.putString("fb_currency", "ZAR")
                    logMetaEvent("fb_mobile_content_view", price, bundle)



                }.disposedBy(disposeBag)

        // The first value of the pair decides the stock state. Both branches colour the text after
        // the colon with the primary colour and make the whole string bold. For example, in
        // "Availability: In stock. Bag it now!" the colon is at index 12, so the colour span
        // starts at 13.
        output.canAddToBag
                .drive {
                    if (it.first) {
                        // Re-enables the button only when an earlier out-of-stock emission
                        // disabled it.
                        if (!addToBagButton.isEnabled) {
                            addToBagButton.isEnabled = true
                        }
                        val spannableString = "Availability: In stock. Bag it now!".toSpannableString()
                        val start = spannableString.indexOf(":") + 1
                        val end = spannableString.length
                        spannableString.setSpan(ForegroundColorSpan(this@ProductDetailViewController.context!!.getColorResource(R.color.primary)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        stockTextView.text = spannableString

                    } else {
                        // The in-stock branch re-enables the button; the product binding above
                        // has already restored its label.
                        addToBagButton.isEnabled = false
                        addToBagButton.setText("OUT OF STOCK")
                        val spannableString = "Availability: Out of stock Online. Check Find In Store.".toSpannableString()
                        val start = spannableString.indexOf(":") + 1
                        val end = spannableString.length
                        spannableString.setSpan(ForegroundColorSpan(this@ProductDetailViewController.context!!.getColorResource(R.color.primary)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        stockTextView.text = spannableString
                    }
                }
                .disposedBy(disposeBag)

        // Connects the proxies subscribed in viewReady to the real adapter streams.
        proxyTitle.upstream(output.product)
        proxyImageClicks.upstream(output.imageZoomRequested)

        // handle errors
        output.error
                .drive {
                    errorOverlay.show("Sorry, we couldn't find that product. Please try another product.")

                    // Dismissing the product-not-found error leaves the screen.
                    errorOverlay.setOnOkClicked {
                        router.goBack()
                    }
                }.disposedBy(disposeBag)

        output.addToBagError
                .drive {
                    errorOverlay.show(it.first, it.second)
                }
                .disposedBy(disposeBag)

        // share lets the logging subscriber and the delayed auto-hide subscriber below use one
        // upstream subscription.
        val addToBagSuccess = output.addToBagSuccess.share()
        // Four seconds after a bundle add succeeds, the success flag in BundleProductInfo is reset
        // and the success banner is hidden.
        val addToBagBundleSuccess=output.addToBagBundleSuccess.share().delay(4,TimeUnit.SECONDS)

        addToBagBundleSuccess.drive {
            BundleProductInfo.setIsSuccessful(false)
            addSuccessView.hide()
        } .disposedBy(disposeBag)

        addToBagSuccess
                .drive {
                    // Sends an "Add to cart" Pushwoosh event tagged with the price and SKU from
                    // the screen parameter and the division name. It does not use the loaded
                    // product's values.
                    val tagsBuilder=  TagsBundle.Builder().putString("price", param.productPrice).putString("product_id", param.productSku)
                    .putString( "source", "$division");
                    val tags=tagsBuilder.build()
                    PushWooshUtility.sendEvent("Add to cart",tags)

                    logMetaEvent("fb_mobile_add_to_cart",price,bundle)

                }
                .disposedBy(disposeBag)

        // delay and auto hide success notification
        addToBagSuccess
                .delay(4, TimeUnit.SECONDS)
                .drive { addSuccessView.hide() }
                .disposedBy(disposeBag)

        output.addToWishListError
                .drive {
                    errorOverlay.show(it)
                }
                .disposedBy(disposeBag)

        // The connection banner follows each connectivity emission: it shows when the value is
        // false and hides when it is true.
        output.connected
                .drive {
                    if (!it) {
                        connectionErrorView.show("Please check your internet connection and try again.")
                    } else {
                        connectionErrorView.hide()
                    }
                }
                .disposedBy(disposeBag)

        output.loadingProduct
                .drive {
                    if (!it) {
                        loadingOverlay.hide()
                    } else {
                        loadingOverlay.show()
                    }
                }
                .disposedBy(disposeBag)

        // Only true emissions are handled. The heart pulses between 0.4 and full opacity, and
        // after 3000 ms the pulse stops and the selected icon is set. A false value leaves the
        // icon unchanged.
        output.canAddToWishlist
                .drive {
                    if (it) {
                        val animLoading = ObjectAnimator.ofFloat(wishlistImageView, View.ALPHA, 0.4f, 1f)
                        startHeartAnimation(true, animLoading)

                        handler.postDelayed({
                            startHeartAnimation(false, animLoading)
                            setFavourited(true)
                        }, 3000)
                    }
                }.disposedBy(disposeBag)

        // inflate
        return inflater.inflate(R.layout.product_detail, container, false)
    }


    /**
     * Saves the recycler layout state under a key derived from the product SKU. Nothing is stored
     * when either the layout state or the SKU is null.
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        val scrollKey = keyForScrollState(param.productSku)
        scrollState = pdpRecyclerView.layoutManager?.onSaveInstanceState()
        scrollState?.let {
            scrollKey?.let {
                outState.putParcelable(scrollKey, scrollState)
            }
        }
        super.onSaveViewState(view, outState)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        savedViewState.toString()
        // When a state was captured earlier, the list is sent to the top rather than restored to
        // that saved position.
        if (scrollState != null) {
            pdpRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Disposes the adapter only when the attached one is a ProductDetailAdapter. It also drops
     * pending handler callbacks so delayed label or animation changes never touch views that are
     * gone.
     */
    override fun onDestroyView(view: View) {
        // clean up our adapter
        (pdpRecyclerView.adapter as? ProductDetailAdapter)?.dispose()
        handler.removeCallbacksAndMessages(null)

        super.onDestroyView(view)
    }

    private fun scrollChange(context: Context, scrollY: Int) {
        fadeHeaderText(context, scrollY)
    }

    private fun fadeHeaderText(context: Context, scrollY: Int) {
        val location = IntArray(2)
        appBar.getLocationOnScreen(location)

        val infoLocation = IntArray(2)
        getLocationOfInfoView(infoLocation)

        // The distance is the app bar's screen Y minus the info view's Y after subtracting the
        // extra weight; larger values mean the info view has scrolled further up. If no info view
        // is on screen, infoLocation stays at zero.
        val startFadeY = location[1] - (infoLocation[1] - ADDITONAL_TITLE_FADE_WEIGHT.get(context)).toInt()
        val distanceToTop = startFadeY

        val fadeLength = TITLE_FADE_LENGTH.get(context).toInt()
        when {
            // Cases, with fadeLength resolving to 30: a distance above 30 is fully opaque; a
            // distance of 15 gives 1 - (30 - 15) / 30 = 0.5; a distance of 0 gives 0. Any negative
            // distance falls to the else case and is fully transparent.
            distanceToTop > 0 && distanceToTop > fadeLength -> {
                appBar.setTitleAlpha(1f)
                appBar.setBackgroundAlpha(1f)
                statusBarBackground.alpha = 1f
            }
            distanceToTop in 0..fadeLength -> {
                val alpha = 1f - (fadeLength - distanceToTop) / fadeLength.toFloat()
                appBar.setTitleAlpha(alpha)
                appBar.setBackgroundAlpha(alpha)
                statusBarBackground.alpha = alpha
            }
            else -> {
                appBar.setTitleAlpha(0f)
                appBar.setBackgroundAlpha(0f)
                statusBarBackground.alpha = 0f
            }
        }
    }

    private fun getLocationOfInfoView(titlePosition: IntArray) {
        // Scans the attached children from last to first and takes the first ProductDetailInfoView
        // found. If there is none, the caller's array is left unchanged.
        val header = (0 until pdpRecyclerView.childCount).reversed().map {
            pdpRecyclerView.getChildAt(it)
        }.firstOrNull {
            it is ProductDetailInfoView
        } as? ProductDetailInfoView
        header?.getLocationOnScreen(titlePosition)
    }

    /**
     * For example, the SKU "123" gives "PRODUCT_DETAIL_SCROLL_STATE_123". A null SKU gives null,
     * which onSaveViewState treats as "do not save".
     */
    private fun keyForScrollState(sku: String?) = if (sku != null) "${PRODUCT_DETAIL_SCROLL_STATE_PREFIX}_$sku" else null

    /**
     * Read from the "ProductDetailParameter" entry of the args. A missing entry throws when the
     * controller is constructed. The secondary constructor creates that entry through bundleParam.
     */
    val param: ProductDetailParameter = args.getParcelable<ProductDetailParameter>("ProductDetailParameter")!!

    constructor(param: ProductDetailParameter) : this(bundleParam(param))

    // Wishlist

    fun setFavourited(isFavourite: Boolean) {
        // True selects the filled wishlist icon and false selects the plain heart. Only the
        // canAddToWishlist handler calls this, and it always passes true.
        val icon = if (isFavourite) R.drawable.product_detail_add_to_wishlist_icon_selected else R.drawable.product_bag_send_to_wishlist_heart
        wishlistImageView.setImageDrawable(resources?.getDrawable(icon, null))
    }

    /**
     * With loading set, the animator loops forever, reversing every 400 ms. Otherwise it is
     * cancelled and the alpha is forced back to 1, because cancel leaves the view at whatever
     * value it had reached.
     */
    private fun startHeartAnimation(loading: Boolean, animLoading: ObjectAnimator) {
        if (loading) {
            animLoading.repeatMode = ValueAnimator.REVERSE
            animLoading.repeatCount = ValueAnimator.INFINITE
            animLoading.duration = 400
            animLoading.start()
        } else {
            animLoading.cancel()
            wishlistImageView.alpha = 1f
        }
    }
}
