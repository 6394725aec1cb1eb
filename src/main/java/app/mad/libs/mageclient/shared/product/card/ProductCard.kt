/*
 * Renders one catalogue product as a card view. The constructor reads the card type and swatch
 * visibility from XML attributes and inflates the layout. update fills brand, title, price, image,
 * colour swatches, reviews and badges from a Category.CategoryProduct, and updateSize switches
 * between a full LARGE layout and a reduced SMALL or MEDIUM one. cardSize and
 * colourSwatchVisibility are shared state that update reads, so updateSize should run before
 * update for swatches and badges to follow the chosen size. Separate methods show the product, an
 * empty placeholder, or neither.
 */
package app.mad.libs.mageclient.shared.product.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.extensions.components.toDisplayPrice
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.context.ContextualPixelSize
import app.mad.libs.uicomponents.imageview.PLPImageView
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.options.preview.ColourSwatchPreview
import app.mad.libs.uicomponents.price.DisplayPrice
import app.mad.libs.uicomponents.price.PriceView

class ProductCard : FrameLayout {
    /**
     * Whether swatches may appear at all. It is set from XML attribute index 2 and checked by
     * updateSize and update, but swatchesVisible never changes it.
     */
    private var colourSwatchVisibility = true
    private var isHomeProduct = false
    /**
     * Only the image source depends on this; a VISUAL_SEARCH card always gets the Scene7 URL, even
     * when a thumbnail exists.
     */
    private var cardType: CardType = CardType.PLP
    /**
     * Starts as LARGE and changes only through updateSize; update reads it for swatches and
     * badges.
     */
    private var cardSize: ProductItemSize = ProductItemSize.LARGE

    private val productContainer by bindView<ViewGroup>(R.id.product_container)
    private val emptyProductContainer by bindView<ViewGroup>(R.id.empty_product_container)
    private val productCardItemImageContainer by bindView<PLPImageView>(R.id.product_image_container)
    private val productCardColourSwatch by bindView<ColourSwatchPreview>(R.id.product_card_colour_swatch)
    private val productCardItemTitle by bindView<TextView>(R.id.product_card_item_title)
    private val productCardItemBrand by bindView<TextView>(R.id.product_card_item_brand)
    private val productCardItemPrice by bindView<PriceView>(R.id.product_card_item_price)
    private val ratingBar by bindView<RatingBar>(R.id.reviews_rating_bar)
    private val ratingBarContainer by bindView<ConstraintLayout>(R.id.rating_bar_container)
    private val productCardAverageRating by bindView<TextView>(R.id.reviews_text_view)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read by index: 0 is the card type key, 1 the home flag and 2 the swatch
        // visibility; recycle releases the TypedArray once all three are read.
        context.obtainStyledAttributes(attrs, R.styleable.ProductCard, 0, 0).apply {
            colourSwatchVisibility = getBoolean(2, true)
            isHomeProduct = getBoolean(1, false)
            cardType = CardTypeByKey(getInt(0, CardType.PLP.key))
            recycle()
        }
        // The bound views belong to this inflated layout, so inflation has to come before
        // swatchesVisible touches the swatch view.
        LayoutInflater.from(context).inflate(R.layout.product_card, this, true)
        swatchesVisible(colourSwatchVisibility)
        cardSize = ProductItemSize.LARGE
    }

    fun updateSize(cardSize: ProductItemSize) {
        this.cardSize = cardSize
        // SMALL and MEDIUM share the reduced layout: title, brand and swatch are hidden and the
        // price loses its side margins.
        when (cardSize) {
            ProductItemSize.SMALL, ProductItemSize.MEDIUM -> {
                productCardItemTitle.visibility = View.GONE
                productCardItemBrand.visibility = View.GONE
                productCardColourSwatch.visibility = View.GONE
                (productCardItemPrice.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = 0
                    marginStart = 0
                    // Assigning the params back is what makes the price view take the new margins.
                    productCardItemPrice.layoutParams = this
                }
                productCardItemPrice.priceSize = DisplayPrice.Size.SMALL
            }
            ProductItemSize.LARGE -> {
                productCardItemTitle.visibility = View.VISIBLE
                productCardItemBrand.visibility = View.VISIBLE
                // The swatch is reshown only when the XML flag allows it; otherwise its visibility
                // is left unchanged.
                if (colourSwatchVisibility) productCardColourSwatch.visibility = View.VISIBLE
                (productCardItemPrice.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Both margins are resolved against this view's context each time LARGE is
                    // applied.
                    marginStart = PRICE_MARGIN_START.get(context).toInt()
                    marginEnd = PRICE_MARGIN_END.get(context).toInt()
                    productCardItemPrice.layoutParams = this
                }
                productCardItemPrice.priceSize = DisplayPrice.Size.LARGE
            }
        }
    }

    fun update(product: Category.CategoryProduct) {
        productCardItemBrand.text = product.brand
        when {
            // A zero average score hides the review views, the same as when reviews are off.
            product.showReviews -> showReviews(product.averageRating, product.totalReviews)
            else -> hideReviews()
        }
        productCardItemTitle.maxLines = 2
        when {
            // Brand visibility depends only on its text here, so a SMALL or MEDIUM card shows a
            // non-empty brand again after update.
            product.brand.isNotEmpty() -> productCardItemBrand.visibility = View.VISIBLE
            else -> productCardItemBrand.visibility = View.GONE
        }
        productCardItemTitle.text = product.name
        productCardItemPrice.price = product.price.toDisplayPrice()
        // The first thumbnail wins unless it is empty or this is a visual-search card. Otherwise a
        // Scene7 URL is built from scene7Url, or from sku when that is blank.
        val imageUrl = when {
            product.thumbnails.isNotEmpty() &&
                product.thumbnails[0].isNotEmpty() &&
                cardType != CardType.VISUAL_SEARCH -> product.thumbnails[0]
            else -> Scene7Image(
                productNumber = product.scene7Url.ifBlank { product.sku },
                contentType = Scene7Image.ContentType.SINGLE_IMAGE,
                sequenceNumber = Scene7Image.SequenceNumber.HERO
            ).urlForSize(Scene7Image.Size.SMALLIMAGE)
        }
         productCardItemImageContainer.setImage(imageUrl)
        // An empty colour list gives no swatches, which hides the swatch view below.
        val colourSwatches = ColourSwatch.fromUrls(product.colours.asScene7Urls())
        when {
            // Any one of the three conditions hides the swatch; for example, a MEDIUM card with
            // five colours still shows none.
            colourSwatches.isEmpty() || cardSize != ProductItemSize.LARGE || !colourSwatchVisibility ->
                productCardColourSwatch.visibility = View.GONE
            else -> {
                productCardColourSwatch.visibility = View.VISIBLE
                productCardColourSwatch.updateWithSwatches(ColourSwatch.fromUrls(product.colours.asScene7Urls()))
            }
        }
        when (cardSize) {
            ProductItemSize.LARGE -> productCardItemImageContainer.setupBadges(
                product.statusLabel,
                product.badge,
                product.statusLabelAlignment.convertDirectionEnum(),
                product.badgeAlignment.convertDirectionEnum()
            )
            else -> productCardItemImageContainer.setupBadges(
                "",
                "",
                product.statusLabelAlignment.convertDirectionEnum(),
                    product.badgeAlignment.convertDirectionEnum()
            )
        }
    }

    fun showReviews(averageScore: Double, totalReviews: String) {
        // totalReviews must be an integer string, because toInt throws NumberFormatException
        // otherwise. "0" or "1" picks the singular string and "2" or more the plural, with the raw
        // string as the format argument.
        if (averageScore > 0) {
            productCardAverageRating.text = context.getString(
                when {
                    totalReviews.toInt() < 2 -> R.string.review
                    else -> R.string.reviews
                },
                totalReviews
            )
            ratingBar.rating = averageScore.toFloat()
            productCardAverageRating.visibility = View.VISIBLE
            ratingBarContainer.visibility = View.VISIBLE
        } else {
            hideReviews()
        }
    }

    fun hideReviews() {
        productCardAverageRating.visibility = View.GONE
        // The rating container goes INVISIBLE rather than GONE, so it keeps its space in the
        // layout while the count text is removed.
        ratingBarContainer.visibility = View.INVISIBLE
    }

    private fun List<String>.asScene7Urls(): List<String> =
            map {
                when {
                    // Any string containing http is used as a finished URL; anything else is taken
                    // as a Scene7 product number for a marketing swatch image.
                    it.contains("http") -> it
                    else -> Scene7Image(
                        productNumber = it,
                        contentType = Scene7Image.ContentType.SWATCH,
                        sequenceNumber = Scene7Image.SequenceNumber.MARKETING
                    ).url
                }
            }

    /**
     * Sets the swatch view directly without touching colourSwatchVisibility, so a later update or
     * updateSize applies the stored flag again.
     */
    fun swatchesVisible(isVisible: Boolean) {
        productCardColourSwatch.visibility = when {
            isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun productImageView(): AppCompatImageView = productCardItemImageContainer.productCardItemImage

    /**
     * showEmptyProduct, showNormalProduct and hideEmptyProduct each set both containers, so the
     * last call alone decides the state; hideEmptyProduct leaves neither container visible.
     */
    fun showEmptyProduct() {
        productContainer.visibility = View.GONE
        emptyProductContainer.visibility = View.VISIBLE
    }

    fun showNormalProduct() {
        productContainer.visibility = View.VISIBLE
        emptyProductContainer.visibility = View.GONE
    }

    fun hideEmptyProduct() {
        productContainer.visibility = View.GONE
        emptyProductContainer.visibility = View.GONE
    }

    /**
     * A null or unmatched direction falls back to TOP_LEFT.
     */
    private fun Category.CategoryProduct.BadgeDirection?.convertDirectionEnum(): PLPImageView.BadgeDirection {
        return when (this) {
            Category.CategoryProduct.BadgeDirection.TOP_LEFT -> PLPImageView.BadgeDirection.TOP_LEFT
            Category.CategoryProduct.BadgeDirection.TOP_RIGHT -> PLPImageView.BadgeDirection.TOP_RIGHT
            Category.CategoryProduct.BadgeDirection.BOTTOM_LEFT -> PLPImageView.BadgeDirection.BOTTOM_LEFT
            Category.CategoryProduct.BadgeDirection.BOTTOM_RIGHT -> PLPImageView.BadgeDirection.BOTTOM_RIGHT
            else -> PLPImageView.BadgeDirection.TOP_LEFT
        }
    }

    /**
     * Keys match CardType.key; an unknown key such as 7 yields PLP, the same as the attribute
     * default.
     */
    private fun CardTypeByKey(key: Int): CardType =
            when (key) {
                0 -> CardType.PLP
                1 -> CardType.VISUAL_SEARCH
                2 -> CardType.SEARCH_RESULT
                3 -> CardType.RELATED_ITEM
                else -> CardType.PLP
            }

    /**
     * key is the integer stored in the XML attribute and decoded by CardTypeByKey.
     */
    enum class CardType(val key: Int) {
        PLP(0) , VISUAL_SEARCH(1), SEARCH_RESULT(2), RELATED_ITEM(3)
    }

    companion object {
        /**
         * Start and end price margins for LARGE cards, turned into pixels per context in
         * updateSize.
         */
        private val PRICE_MARGIN_START = ContextualPixelSize(13)
        private val PRICE_MARGIN_END = ContextualPixelSize(16)
    }
}
