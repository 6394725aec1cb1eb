/*
 * Renders a product's name, brand, price, rating, instalment offer and bundled items on a product
 * detail screen. bind splits each incoming triple into its info, SKU string and raw product
 * streams. It passes them, with this view's click streams, to the injected view model and drives
 * the outputs into setup methods that write to child views. Taps on the reviews link and
 * instalment container reach the view model through two PublishSubjects, and taps on a bundled
 * product through the adapter callback. Injection and inflation happen in init, so both are done
 * before bind can run.
 */
package app.mad.libs.mageclient.screens.product.detail.info

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.extensions.components.toDisplayPrice
import app.mad.libs.mageclient.framework.mvvm.CompositeView
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.ratings.ProductRating
import app.mad.libs.uicomponents.price.DisplayPrice
import app.mad.libs.uicomponents.util.getActivity

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Triple

class ProductDetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    CompositeView<Observable<Triple<ProductDetailInfo, String, Product>>, Observable<Unit>> {

    /**
     * Set by the injection in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ProductDetailInfoViewModel

    private val productDetailProductName by bindView<TextView>(R.id.product_detail_product_name)
    private val productDetailProductBrand by bindView<TextView>(R.id.product_detail_product_brand)
    private val productDetailPrice by bindView<TextView>(R.id.product_detail_price)
    private val reviewsTextView: TextView by bindView(R.id.reviews_text_view)
    private val ratingTextView: TextView by bindView(R.id.average_rating_text_view)
    private val ratingBar: RatingBar by bindView(R.id.reviews_rating_bar)
    private val ratingBarContainer: ConstraintLayout by bindView(R.id.rating_bar_container)
    private val productBundleRecycler: RecyclerView by bindView(R.id.product_bundle_recycler)
    private val instalmentInfoContainer: ConstraintLayout by bindView(R.id.instalment_info_container)
    private val instalmentText: TextView by bindView(R.id.instalment_text)
    /**
     * Emits the htmlString captured by the reviews span in setupLinks each time that span is
     * tapped.
     */
    private val reviewClicked = PublishSubject.create<String>()
    /**
     * Emits the InstalmentInfo captured by the container's click listener in setupInstalmentInfo.
     */
    private val instalmentInfoClicked = PublishSubject.create<InstalmentInfo>()

    init {
        DaggerProvider.get(this).inject(this)

        // Inflating with this as root adds the layout's children under this FrameLayout, where the
        // ids bound above are found.
        View.inflate(context, R.layout.product_detail_info_view, this)
    }

    /**
     * Lets the adapter item framework build this view for the pdp_item_info_view layout and hands
     * binding straight to bind with the same dispose bag.
     */
    class Binder : ViewModelAdapterItemBinding.Bindable<Triple<ProductDetailInfo, String, Product>, Unit, ProductDetailInfoView>(
        R.layout.pdp_item_info_view
    ) {

        override fun bindView(
            view: ProductDetailInfoView,
            input: Observable<Triple<ProductDetailInfo, String, Product>>,
            disposeBag: DisposeBag
        ): Observable<Unit> =
            view.bind(input, disposeBag)
    }

    override fun bind(
        product: Observable<Triple<ProductDetailInfo, String, Product>>,
        disposeBag: DisposeBag
    ): Observable<Unit> {

        // The !! throws NullPointerException if getActivity returns null for this view's context.
        val activity = context.getActivity()!!
        // A new adapter is built on every bind call and shares the caller's dispose bag.
        val productBundleAdapter = ProductBundleAdapter(disposeBag, activity = activity, division = Division.Home)

        // The click callback is registered only once this stream is subscribed; each bundled
        // product tap emits Unit and the stream never completes.
        val productClicked: Observable<Unit> = Observable.create<Unit> { emitter ->
            productBundleAdapter.setOnProductClicked { emitter.onNext(Unit) }
        }

        // Each of these mapped streams subscribes to product separately whenever it is subscribed.
        val info = product.map { it.first }
        val sku = product.map { it.second }
        val rawProduct = product.map { it.third }

        val input = ProductDetailInfoViewModel.Input(
            configurableSku = sku,
            products = info,
            product = rawProduct,
            addProductClicked = productClicked,
            reviewsClicked = reviewClicked,
            instalmentInfoClicked = instalmentInfoClicked,
            context = context
        )

        val output = viewModel.transform(input, disposeBag)

        output.productInfo
            .drive { setupInfo(it) }
            .disposedBy(disposeBag)

        output.bundledItems
            .drive { items ->
                if (items.isEmpty()) {
                    // An empty list hides the recycler, but the adapter below is still given the
                    // empty list.
                    productBundleRecycler.visibility = View.GONE
                } else {
                    productBundleRecycler.visibility = View.VISIBLE
                }
                // The layout manager and adapter are reassigned on every emission, not only the
                // first.
                productBundleRecycler.layoutManager = LinearLayoutManager(context)
                productBundleRecycler.adapter = productBundleAdapter
                productBundleAdapter.updateBundledItems(items)
            }
            .disposedBy(disposeBag)

        output.rating
            .drive { setupRatingInfo(it) }
            .disposedBy(disposeBag)

        output.instalmentInfo
            .drive { setupInstalmentInfo(it) }
            .disposedBy(disposeBag)

        // Never emits or completes, so whatever Binder returns yields no events; bind works only
        // through the subscriptions above.
        return Observable.never()
    }

    private fun setupInfo(info: ProductDetailInfo) {
        productDetailProductName.text = info.name

        // A brand that is empty or only whitespace hides the brand view.
        if (info.brand.isBlank()) {
            productDetailProductBrand.visibility = View.GONE
        } else {
            productDetailProductBrand.text = info.brand
        }

        // Range and discounted range prices leave the price text unchanged from what the layout or
        // an earlier emission set.
        if (info.price !is Price.Range && info.price !is Price.DiscountedRange) {
            val displayPrice = info.price.toDisplayPrice()
            productDetailPrice.text =
                    displayPrice.priceSpannable(productDetailPrice.context, DisplayPrice.Size.MAX)
        }
    }

    private fun setupRatingInfo(productRating: ProductRating) {
        // Nothing is touched when the average is zero or below. For an average of 4.5 the bar
        // shows 4.5f and the text reads "4.5".
        if (productRating.averageScore > 0.0) {
            ratingBarContainer.visibility = View.VISIBLE
            ratingTextView.visibility = View.VISIBLE
            reviewsTextView.visibility = View.VISIBLE

            ratingBar.rating = productRating.averageScore.toFloat()
            ratingTextView.text = productRating.averageScore.toString()

            // The review total is passed as a string into the pdp_reviews format.
            val reviewsStringText =
                context.getString(R.string.pdp_reviews, productRating.totalReviews.toString())
            setupLinks(reviewsStringText, productRating.htmlString)
        }
    }

    private fun setupInstalmentInfo(instalmentInfo: InstalmentInfo) {
        // An empty terms list hides the container. This check also makes the terms.last() calls
        // below safe.
        if (instalmentInfo.terms.isNotEmpty()) {

            // The listener is replaced on each emission, so a tap always sends the latest
            // InstalmentInfo.
            instalmentInfoContainer.setOnClickListener {
                instalmentInfoClicked.onNext(instalmentInfo)
            }

            // Prefer the term matching the default instalment count, otherwise fall back to the last one
            val termsInfo = when {
                // With defaultTerm 6 and terms of 3, 6 and 12 instalments, the 6 term is chosen.
                // With defaultTerm 24 no term matches, so the 12 term is used.
                instalmentInfo.defaultTerm != 0 -> instalmentInfo.terms.firstOrNull {
                    it.totalInstalments == instalmentInfo.defaultTerm
                } ?: instalmentInfo.terms.last()
                else -> instalmentInfo.terms.last()
            }

            instalmentInfoContainer.visibility = View.VISIBLE
            // Both the instalment value and the instalment count are converted to strings for the
            // instalment_string format.
            instalmentText.text = context.getString(
                R.string.instalment_string,
                termsInfo.value.toString(),
                termsInfo.totalInstalments.toString()
            )
        } else {
            instalmentInfoContainer.visibility = View.GONE
        }
    }

    private fun setupLinks(textToClick: String, htmlString: String) {
        val ss = SpannableString(textToClick)

        val clickReviews = object : ClickableSpan() {
            override fun onClick(widget: View) {
                reviewClicked.onNext(htmlString)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is always underlined, on top of the default link styling that super
                // applies.
                ds.isUnderlineText = true
            }

        }

        // The span covers the whole string, so the entire reviews label is one tap target.
        ss.setSpan(clickReviews, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        reviewsTextView.text = ss
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        reviewsTextView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight color stops a background from showing over the link while it is
        // pressed.
        reviewsTextView.highlightColor = Color.TRANSPARENT
    }
}
