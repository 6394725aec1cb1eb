/*
 * Shows a product's promotion as a badge image plus header text. The view starts hidden and
 * becomes visible only when showPromo runs. The nested Binder feeds it from a stream of badge
 * lists: on each emission the first badge becomes a PromoConfig passed to showPromo, and an empty
 * list hides the view again. The subscription is added to the supplied DisposeBag, so it lasts
 * only as long as that bag.
 */
package app.mad.libs.mageclient.screens.product.detail.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide
import io.reactivex.Observable

class ProductActivePromoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val promoBadgeIcon: AppCompatImageView by bindView(R.id.promo_badge_icon)
    private val promoTextFlag: TextView by bindView(R.id.promo_text_flag)

    init {
        // Hidden until a badge arrives, so a product with no badges leaves no blank space.
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.product_active_promo_view, this, true)
    }

    fun showPromo(config: PromoConfig) {
        visibility = View.VISIBLE

        Glide.with(this)
            .load(config.badgeUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.circle_black))
            .into(promoBadgeIcon)

        // A null header becomes an empty string, which also clears any text left from an earlier
        // badge.
        promoTextFlag.text = config.promoHeader.orEmpty()
    }

    class Binder : ViewModelAdapterItemBinding.InBinder<List<Product.Badge>,
        ProductActivePromoView>(R.layout.pdp_item_promo_view) {
        override fun bindView(
            view: ProductActivePromoView,
            input: Observable<List<Product.Badge>>,
            disposeBag: DisposeBag
        ) = input.drive { promoBadges: List<Product.Badge> ->
            val promoBadge = promoBadges.firstOrNull()

            // Only the first badge is shown; hide the view when there is none
            promoBadge?.let {
                view.showPromo(PromoConfig(promoBadge.imageUrl, promoBadge.title))
            } ?: view.run { visibility = View.GONE }
        }.disposedBy(disposeBag)
    }

    data class PromoConfig(val badgeUrl: String, val promoHeader: String? = null)
}
