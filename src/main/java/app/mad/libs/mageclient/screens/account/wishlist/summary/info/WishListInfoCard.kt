/*
 * A card showing a wish list's preview images and item count, with an icon picked from the
 * division stored in its context. The constructor injects the view model and inflates the card
 * layout. onFinishInflate then connects the view model's outputs for errors, busy state and images
 * to the views. Every subscription lives in one DisposeBag, which is emptied when the card is
 * detached from the window. Busy changes go only to the single listener set through
 * setBusyListener.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.imageview.ImagePreviewStrip
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class WishListInfoCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  /**
   * Receives the view model's activity output, so callers can show progress while the wish list
   * loads.
   */
  interface BusyListener { fun isBusy(isBusy: Boolean) }

  private val chevronRight by bindView<AppCompatImageView>(R.id.chevron_right)
  private val icon by bindView<AppCompatImageView>(R.id.icon)
  private val itemCountText by bindView<TextView>(R.id.item_count_text)
  private val imageStrip by bindView<ImagePreviewStrip>(R.id.image_strip)
  private val retryButton by bindView<StandardButton>(R.id.retry_button)
  private val disposeBag = DisposeBag()
  private var busyListener: BusyListener? = null

  @Inject
  protected lateinit var viewModel: WishistInfoCardViewModel

  /**
   * Set only by setData. It stays 0 until images arrive, and showError does not change it.
   */
  private var itemCount = 0

  init {
    // Injection must run here so viewModel is set before onFinishInflate uses it.
    DaggerProvider.getFromContext(context).inject(this)
    LayoutInflater.from(context).inflate(R.layout.wishlist_info_card, this, true)

    // Any division not matched here, or no division at all, falls back to the fashion logo.
    when (ScopedContext.divisionFromContext(context)) {
      is Division.Apparel -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
      is Division.Home -> icon.setImageResource(R.drawable.bag_item_mrp_home_logo)
      is Division.Sport -> icon.setImageResource(R.drawable.bag_item_mrp_sport_logo)
      else -> icon.setImageResource(R.drawable.bag_item_mrp_fashion_logo)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Observable.just(Unit) asks for one load at once. Each click on the retry button asks for
    // another load.
    val outputs = viewModel.transform(
      WishistInfoCardViewModel.Input(Observable.just(Unit), retryButton.clicks()),
      disposeBag
    )

    // Any error replaces the count text with a failure message, hides the chevron and shows the
    // retry button.
    outputs.errors.drive(onNext = { showError() }).disposedBy(disposeBag)
    outputs.activity.drive(onNext = ::busy).disposedBy(disposeBag)
    // A successful result also hides the retry button, even when the list is empty and setData
    // goes to setEmpty.
    outputs.images.drive { results ->
      setData(results)
      retryButton.visibility = View.GONE
    }.disposedBy(disposeBag)
  }

  override fun onDetachedFromWindow() {
    // The bag is disposed before super runs, so no output can reach these views after detach.
    disposeBag.dispose()
    super.onDetachedFromWindow()
  }

  protected fun setData(previewImages: List<String>) {
    itemCount = previewImages.size
    if (previewImages.isNotEmpty()) {
      // For example, three image URLs give the text "3 items".
      itemCountText.text = "${previewImages.size} items"
      itemCountText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dark_half_opacity, null))

      imageStrip.setImages(previewImages)

      chevronRight.visibility = View.VISIBLE
      retryButton.visibility = View.GONE
    } else {
      setEmpty()
    }
  }

  private fun showError() {
    itemCountText.text = "Could not retrieve this wish list."
    chevronRight.visibility = View.GONE
    retryButton.visibility = View.VISIBLE
  }

  protected fun setEmpty() {
    itemCountText.text = "No items"
    itemCountText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.medium_dark_grey, null))

    imageStrip.setImages(emptyList())
    // The strip is also hidden here, not just cleared.
    imageStrip.visibility = View.GONE

    chevronRight.visibility = View.GONE
  }

  protected fun busy(isBusy: Boolean) {
    busyListener?.isBusy(isBusy)
  }

  /**
   * Returns the size of the last image list passed to setData. It is 0 before any load finishes.
   */
  fun count(): Int = itemCount

  /**
   * Wraps the lambda in a BusyListener. Each call replaces the listener set before it.
   */
  fun setBusyListener(f: (Boolean) -> Unit) {
    busyListener = object : BusyListener {
      override fun isBusy(isBusy: Boolean) {
        f(isBusy)
      }
    }
  }
}
