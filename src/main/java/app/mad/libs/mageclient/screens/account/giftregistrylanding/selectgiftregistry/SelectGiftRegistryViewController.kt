/*
 * Drives the gift registry selection screen, a list of division cards whose clicks, initial load
 * and pull-to-refresh are fed to the view model as inputs. The view model's outputs set which
 * divisions are listed, the connection banner and the error overlay. A shared busy subject,
 * starting true, merges per-card loading states and stops the refresh spinner once nothing is
 * busy. inflateView must run first, since it injects the view model that viewReady uses.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.once
import app.mad.libs.mageclient.util.division.DivisionalListAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCard

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SelectGiftRegistryViewController : ViewModelController() {
    @Inject protected lateinit var viewModel: SelectGiftRegistryViewModel

    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    internal val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    /**
     * Starts true so the screen reads as busy until the cards report their state or the enabled
     * division list comes back empty.
     */
    internal val busySubject = BehaviorSubject.createDefault(true)

    private val bagInfoList: ListView by bindView(R.id.registry_info_list)
    private val bagInfoSwipeToRefresh: SwipeRefreshLayout by bindView(R.id.registry_select_swipe_to_refresh)

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection happens here, before viewReady reads viewModel.
        component.inject(this)
        return AppBarFrameContainer
            .inflate(R.layout.select_registry, container, false)
            .withTitle("Select Gift Registry Store")
    }

    override fun viewReady() {
        super.viewReady()

        val divisionViaRegistrySelectionSubject = PublishSubject.create<Division>()

        // Busy state per division; the screen is busy while any card is still loading
        val busyMap = ArrayMap<Division, Boolean>()

        val registryInfoAdapter = DivisionalListAdapter(
            R.layout.registry_summary_view_holder,
            context!!,
            listOf(Division.Money, Division.Sport),
            onViewRefreshed = { view, division ->
                view.findViewById<SelectRegistryInfoCard>(R.id.registry_info_card)?.refresh()
            },
            onViewInflated = { view, division ->
                view.setOnClickListener { divisionViaRegistrySelectionSubject.onNext(division) }
                view.findViewById<SelectRegistryInfoCard>(R.id.registry_info_card)?.let { card ->
                    card.setBusyListener {
                        busyMap[division] = it
                        // For example, if Money reports true and Sport false, busy stays true;
                        // once Money reports false, the map holds no true value and busy becomes
                        // false.
                        busySubject.onNext(busyMap.containsValue(true))
                    }
                    card.setErrorListener {
                        errorOverlay.show(it)
                    }
                }
            }
        )

        // The refresh listener captures the emitter, and this code never completes it; each pull
        // emits one Unit.
        val refreshSignal = Observable.create<Unit> { emitter ->
            bagInfoSwipeToRefresh.setOnRefreshListener {
                emitter.onNext(Unit)
            }
        }

        bagInfoList.adapter = registryInfoAdapter

        // viewReady fires once on start and again on every pull-to-refresh, so the view model
        // reloads in both cases.
        val input = SelectGiftRegistryViewModel.Input(
            viewReady = Observable.merge(Observables.once(Unit), refreshSignal),
            divisionClicked = divisionViaRegistrySelectionSubject
        )

        val outputs = viewModel.transform(input, disposeBag)
        outputs.divisionsEnabled
            .drive {
                // With no divisions, no card can report a loading state, so busy is cleared here
                // or the spinner would stay on.
                if (it.isEmpty()) {
                    busySubject.onNext(false)
                }
                registryInfoAdapter.update(it)
            }
            .disposedBy(disposeBag)

        outputs.connected
            .drive { connectionErrorView.toggle(!it) }
            .disposedBy(disposeBag)

        outputs.errors
            .drive {
                // Hide the overlay directly, since a failing load may leave busySubject true.
                busyOverlay.hide()
                errorOverlay.show(it)
            }
            .disposedBy(disposeBag)

        busySubject
            .drive {
                // toggle is called with false on every emission, whatever the value; only a false
                // value also stops the swipe refresh indicator.
                busyOverlay.toggle(false)
                if (it.not()) {
                    bagInfoSwipeToRefresh.isRefreshing = false
                }
            }
            .disposedBy(disposeBag)
    }
}
