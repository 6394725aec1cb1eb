/*
 * Shows one wish list in a single-column list and connects its views to WishListDetailsViewModel.
 * viewReady gathers adapter, top-bar and subject streams into one Input, calls transform once,
 * then drives each output back onto the views, with every subscription added to disposeBag. When
 * the param carries a non-blank wishListId, the screen runs in guest mode: sharing and edit
 * controls are hidden and items stay selectable. Each product emission is merged into the
 * persistent wishlistItems list before the adapter gets a copy. A moved-to-bag count opens a
 * banner whose tappable text feeds goToCheckoutClicks, which is itself a view-model input.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.scrolledPastDataThreshold
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.shared.bag.BagItemEditOrHeaderView
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withMenuButton
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.getColorResource
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean
import java.util.concurrent.TimeUnit

/**
 * The secondary constructor packs a WishListDetailsParam into the Bundle via bundleParam;
 * viewReady reads it back under the key "WishListDetailsParam" with a non-null assertion, so args
 * must contain it.
 */
class WishListDetailsViewController(args: Bundle) : ViewModelController(args) {

  private val busyState: ActivityOverlay by bindView(R.id.wishlist_detail_busy_state)
  private val errorView: OverlayErrorView by bindView(R.id.error_overlay)
  private val detailProductRecycler: RecyclerView by bindView(R.id.wishlist_detail_product_recycler)
  private val edgeSuccess: EdgeSuccessView by bindView(R.id.edge_success)
  internal val topBar: BagItemEditOrHeaderView by bindView(R.id.wishlist_detail_edit_or_header_view)
  private val appBar: AppToolBar by bindView(R.id.app_bar)
  private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

  /**
   * Set by component.inject in inflateView, so it is only usable after inflation, before viewReady
   * calls transform.
   */
  @Inject protected lateinit var viewModel: WishListDetailsViewModel

  constructor(param: WishListDetailsParam) : this(bundleParam(param))

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
    component.inject(this)
    return AppBarFrameContainer.inflate(R.layout.wish_list_details, container, false)
      .withTitle("Wish list")
      .withMenuButton(R.drawable.appbar_share_button)
  }

  /**
   * Emits when the "Go to Checkout" span built in checkoutPopup is tapped, and is passed in as
   * gotoCheckoutClicked.
   */
  val goToCheckoutClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()

  val adapter: WishListDetailsCompositeAdapter = WishListDetailsCompositeAdapter()

  /**
   * Survives across productsInWishList emissions; updateWishListItems clears and rebuilds it on
   * each one.
   */
  var wishlistItems: MutableList<BagItemData> = mutableListOf()

  override fun viewReady() {
    super.viewReady()
    detailProductRecycler.apply {
      layoutManager = GridLayoutManager(this@WishListDetailsViewController.context, 1)
      adapter = this@WishListDetailsViewController.adapter
    }

    val reachedPastThreshold = detailProductRecycler.scrolledPastDataThreshold(10)
    val checkedItemsVisibility = PublishSubject.create<Boolean>()
    // Each value from the select-all checkbox listener is forwarded as the selectAllItems input.
    topBar.setSelectAllCheckboxListener { fromUser -> checkedItemsVisibility.onNext(fromUser) }

    // A wish list opened by id belongs to someone else and is shown read-only
    val isGuest = !args.getParcelable<WishListDetailsParam>("WishListDetailsParam")?.wishListId.isNullOrBlank()
    if (isGuest) {
      setupGuestMode()
    }

    // refresh and productAtIndexSelected use Observable.never() and so never emit; viewReady emits
    // the param exactly once.
    val viewModelInput = WishListDetailsViewModel.Input(
      refresh = Observable.never(),
      viewReady = Observable.just(args.getParcelable<WishListDetailsParam>("WishListDetailsParam")!!),
      wishListItemClicked = adapter.wishListItemClicked(),
      selectedItems = adapter.selectedItems(),
      selectAllItems = checkedItemsVisibility,

      bagButtonClicked = topBar.actionPressed(),
      deleteButtonClicked = topBar.deletePressed(),
      gotoCheckoutClicked = goToCheckoutClicks,
      editButtonPressed = topBar.editPressed(),
      doneButtonPressed = topBar.donePressed(),
      quantitiesUpdated = adapter.wishListItemQuantitiesUpdated().debounce(500L, TimeUnit.MILLISECONDS),
      productAtIndexSelected = Observable.never()
    )

    val output = viewModel.transform(viewModelInput, disposeBag)

    // Each menu click shares the value produced by takeLatestFrom from output.shareCode as plain
    // text through the system chooser.
    appBar.menuButton
        .clicks()
        .takeLatestFrom(output.shareCode)
        .drive {
          val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, it)
          }
          // If the controller has no context, the safe call skips launching the chooser.
          context?.startActivity(Intent.createChooser(sendIntent, "Share Wishlist"))
        }
        .disposedBy(disposeBag)

    output.title.drive {
      // A title of "Pat" becomes "Pat's Wish List"; a blank title is set unchanged.
      appBar.setTitle(if (it.isNotBlank()) "$it's Wish List" else it)
    }.disposedBy(disposeBag)

    output.activity.drive { showActivity ->
      if (showActivity) {
        busyState.show()
      } else {
        busyState.hide()
      }
    }.disposedBy(disposeBag)

    output.errors.drive {
      // A null error falls back to the generic message.
      errorView.show(it ?: "Sorry, we could not complete that operation")
    }.disposedBy(disposeBag)

    output.productsInWishList.drive { (wishListItems, removeIds) ->
      updateWishListItems(wishListItems, removeIds)
    }.disposedBy(disposeBag)

    output.wishListItemsMoved.drive { wishListItemsMoved ->
      checkoutPopup(wishListItemsMoved)
    }.disposedBy(disposeBag)

    // In guest mode this output is ignored, so the state set by setupGuestMode is kept.
    output.editMode.drive { isEdit ->
      if (!isGuest) {
        topBar.setIsEditMode(isEdit)
        adapter.setIsSelectable(isEdit)
      }
    }.disposedBy(disposeBag)

    output.connected.drive {
      // The edge error view is shown while disconnected and hidden once connected.
      connectionErrorView.toggle(!it)
    }.disposedBy(disposeBag)
  }

  private fun checkoutPopup(items: Int) {
    // With items = 3 the text is "3 Items have been moved to bag.  Go to Checkout" (two spaces),
    // and the spans cover exactly the 14 characters of "Go to Checkout".
    val finalString = "$items Items have been moved to bag. "
    val fullString = "$finalString Go to Checkout"
    val spannableMessage = SpannableString(fullString)
    val startSpan = fullString.indexOf("Go to Checkout")
    val endSpan = startSpan + "Go to Checkout".length

    val clickableSpan = object : ClickableSpan() {
      override fun onClick(view: View) {
        goToCheckoutClicks.onNext(Unit)
      }
    }

    val color: Int = edgeSuccess.context.getColorResource(R.color.good)
    val colorSpan = ForegroundColorSpan(color)
    val boldSpan = StyleSpan(Typeface.BOLD)

    spannableMessage.apply {
      setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(colorSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(boldSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    edgeSuccess.textView.movementMethod = LinkMovementMethod.getInstance()
    edgeSuccess.show(spannableMessage)
  }

  private fun setupGuestMode() {
    appBar.menuButton.setVisibilityFromBoolean(false)
    // Guests stay in edit mode with selectable items, but the edit, delete and done buttons are
    // hidden below.
    topBar.setIsEditMode(true)
    adapter.setIsSelectable(true)

    topBar.setEditButtonVisible(false)
    topBar.setDeleteButtonVisible(false)
    topBar.setDoneButtonVisible(false)
  }

  // Merges new items into the list, keeping selected versions and the first entry per id
  private fun updateWishListItems(items: List<BagItemData>, itemsToRemove: List<String>) {
    // Example: wishlistItems [A], items [A' selected, B] gives [A, A', B]; index 0 becomes A', and
    // distinctBy then yields [A', B]. An unselected new copy never replaces an existing entry.
    val allItems = (wishlistItems + items).toMutableList()
    wishlistItems.clear()

    allItems.forEachIndexed { index, bagItemData ->
      val selectedItem = items.find { it.id == bagItemData.id }
      if (selectedItem?.isSelected == true) {
        allItems[index] = selectedItem
      }
    }
    wishlistItems.addAll(allItems.distinctBy { it.id })
    if (itemsToRemove.isNotEmpty()) {
      // Removal runs after the merge, so ids in itemsToRemove are dropped even when they also
      // arrive in items.
      wishlistItems.removeAll { it.id in itemsToRemove }
    }

    // The adapter receives a copy, so later clear calls do not change what it holds.
    adapter.updateItems(wishlistItems.toList())
  }

}
