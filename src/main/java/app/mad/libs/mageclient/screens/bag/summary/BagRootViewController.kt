/*
 * Shows a bag summary screen that lists divisions as info cards, with a web banner on top, and
 * wires swipe-to-refresh, row taps and retry taps into BagRootViewModel. inflateView injects
 * dependencies, and viewReady then binds the views and builds the view model input. It drives the
 * busy state, the division list and the connection error view from the view model output.
 * busySubject is the shared busy state: it is fed by the cards' busy listeners, by retry taps and
 * by an empty division list. It controls when the pull-to-refresh spinner stops.
 */
package app.mad.libs.mageclient.screens.bag.summary

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.once
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCard
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.mageclient.util.division.DivisionalListAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class BagRootViewController : ViewModelController() {

  companion object {
    /**
     * Example: two divisions give this summary screen, while one or zero divisions give
     * BagDetailViewController.
     */
    fun viewController(divisions: List<Division>) : ViewBindingController = when {
      divisions.size > 1 -> BagRootViewController()
      else -> BagDetailViewController()
    }
  }

  @Inject lateinit var routerService: RouterService
  @Inject lateinit var viewModel: BagRootViewModel

  private val bagInfoList: ListView by bindView(R.id.bag_info_list)
  private val bagInfoSwipeToRefresh: SwipeRefreshLayout by bindView(R.id.bag_info_swipe_to_refresh)
  private val contactUsContainer : ConstraintLayout by bindView(R.id.bag_root_contact_us_container)
  private val header: TextView by bindView(R.id.bag_root_header)
  private val subtitle: TextView by bindView(R.id.bag_root_subtitle)
  private val retryButton: StandardButton by bindView(R.id.retry_button)
  val errorView : ConstraintLayout by bindView(R.id.error_view)

  private val busyOverlay : ActivityOverlay by bindView(R.id.activity_overlay)
  /**
   * Starts as true, so the screen counts as busy until a card reports its state or the division
   * list arrives empty.
   */
  val busySubject = BehaviorSubject.createDefault(true)

  private val connectionErrorView : EdgeErrorView by bindView(R.id.edge_error)

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
    // Injection runs before inflation so that viewModel and routerService are set before viewReady
    // uses them.
    component.inject(this)
    return inflater.inflate(R.layout.bag_root, container, false)
  }

  private val banner: WebView by bindView(R.id.bag_banner)

  override fun viewReady() {
    val divsClickedSubject = PublishSubject.create<Division>()
    // Latest busy flag per division, keyed by division, so repeated reports from the same division
    // overwrite its entry.
    val mapDivBusy = ArrayMap<Division, Boolean>()

    val contentWebClient = ContentWebClient()
    banner.webViewClient = contentWebClient
    banner.settings.javaScriptEnabled = true

    // The list starts with Division.Money only until output.divisionsEnabled supplies the real
    // list. Of the two row callbacks, one only refreshes the card, and the other attaches the
    // click, busy and error listeners.
    val adapter = DivisionalListAdapter(R.layout.cart_summary_view_holder, context!!, listOf(Division.Money), { view, div ->
      val bagInfoCard = view.findViewById<BagRootInfoCard>(R.id.wishlist_info_card)
      bagInfoCard?.refresh()
    }, { view, div ->
      view.setOnClickListener {
        divsClickedSubject.onNext(div)
      }
      val bagInfoCard = view.findViewById<BagRootInfoCard>(R.id.wishlist_info_card)
      bagInfoCard?.let {
        // The screen stays busy while any division is still busy
        it.setBusyListener { busy ->
          mapDivBusy[div] = busy
          // Example: if Money reports true and another division reports false, this emits true;
          // once every entry is false, it emits false.
          busySubject?.onNext(mapDivBusy.containsValue(true))
        }
        it.setErrorListener {
          errorView.visibility = View.VISIBLE
        }
      }



    })

    // Each pull on the refresh layout emits Unit into this stream.
    val swipeRefreshSubject: Observable<Unit> = Observable.create {
      bagInfoSwipeToRefresh.setOnRefreshListener { it.onNext(Unit)}
    }

    bagInfoList.adapter = adapter

    contactUsContainer.setOnClickListener { launchToTelephone("0800000000") }

    // viewReady fires once immediately and again on every swipe refresh.
    val input = BagRootViewModel.Input(
        viewReady = Observable.merge(Observables.once(Unit), swipeRefreshSubject),
        bagInfoClicked = divsClickedSubject,
        retryClicked = retryButton.clicks().doOnEach {
          // Hides the error and marks the screen busy as the tap passes through to the view model.
          errorView.visibility = View.GONE
          busySubject.onNext(true)
        }
    )

    val output = viewModel.transform(input, disposeBag)

    busySubject
        .drive {
          busyOverlay.toggle(false)
          // The refresh spinner is cleared only when the screen is no longer busy.
          if (!it ) { bagInfoSwipeToRefresh.isRefreshing = false }}
        .disposedBy(disposeBag)

    output.divisionsEnabled
        .drive {
          // With no divisions, no card can report idle, so busy is cleared here; otherwise it
          // would stay at its initial true.
          if(it.isEmpty()) { busySubject.onNext(false) }
          adapter.update(it)
        }
        .disposedBy(disposeBag)

    // The edge error view is shown whenever the connected flag is false.
    output.connected
        .drive { connectionErrorView.toggle(!it) }
        .disposedBy(disposeBag)
  }
}
