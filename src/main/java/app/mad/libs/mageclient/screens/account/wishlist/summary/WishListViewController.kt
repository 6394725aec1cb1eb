/*
 * Shows the wish list summary screen by inflating a titled layout, giving the view model a single
 * start signal and a stream of tapped divisions, and rendering what it returns. The returned
 * divisions fill a linear layout through a populator. Its per-row callback wires each card's taps
 * and busy reports. Busy reports from all cards are counted, so the overlay stays up while any
 * card is still busy. The companion chooses this screen only when there are more than one
 * division.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.DivisionalLinearLayoutPopulator
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishListInfoCard
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsParam
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class WishListViewController : ViewModelController() {

    /**
     * Filled by component.inject in inflateView, so it is only usable from viewReady onward.
     */
    @field:Inject
    protected lateinit var viewModel: WishListViewModel
    internal val wishlistInfoList by bindView<LinearLayout>(R.id.wishlist_info_list)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.activity_overlay)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)
    /**
     * Shared by every card's busy listener and by the overlay counter in viewReady, so cards
     * report into one stream.
     */
    internal val busySubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to run here, before viewReady reads viewModel, or the lateinit access
        // throws.
        component.inject(this)

        return AppBarFrameContainer.inflate(
                R.layout.wish_list_screen,
                container,
                false
        ).withTitle("My Wish Lists")
    }

    override fun viewReady() {
        super.viewReady()
        val wishlistDetailSubject = PublishSubject.create<Division>()
        // Called by the populator for each row and its division; it wires that row's tap and its
        // card's busy reports.
        val onItemClick = { view: View, division: Division ->
            view.setOnClickListener {
                // A tap on a card whose count is zero sends nothing, so no detail route is
                // requested for it.
                if (view.findViewById<WishListInfoCard>(R.id.wishlist_info_card)!!.count() > 0) wishlistDetailSubject.onNext(division)
            }
            view.findViewById<WishListInfoCard>(R.id.wishlist_info_card)!!.setBusyListener { busySubject.onNext(it) }
        }

        val layoutPopulator = DivisionalLinearLayoutPopulator(
                R.layout.wishlist_summary_view_holder,
                onItemClick)
        val input = WishListViewModel.Input(
                viewStarted = Observable.just(Unit),
                divisionClicked = wishlistDetailSubject
        )
        val output = viewModel.transform(input, disposeBag)

        output.divisions.drive {
            layoutPopulator.populateLinearLayoutWithDivisions(wishlistInfoList, it)
        }.disposedBy(disposeBag)

        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)

        // Each true adds one and each false subtracts one, so true, true, false gives 1, 2, 1 and
        // the overlay stays shown until a final false brings it to 0.
        val busy = busySubject
                .scan(0, { accumulator, element -> if (element) accumulator + 1 else accumulator - 1 })
                .map { it > 0 }
                .skip(1) // skip the initial seed value emitted by scan

        busy.drive {
            if (it) busyOverlay.show() else busyOverlay.hide()
        }.disposedBy(disposeBag)
    }

    companion object {
        /**
         * Two or more divisions open this summary; zero or one skips it and opens the details
         * screen with a default param.
         */
        fun viewController(divisions: List<Division>): ViewBindingController {
            return when {
                divisions.size > 1 -> WishListViewController()
                else -> WishListDetailsViewController(WishListDetailsParam())
            }
        }
    }
}
