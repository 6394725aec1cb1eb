/*
 * Lists gift registries in a vertical recycler driven by a view model. When the view is ready, the
 * controller sends a one-shot load signal and the adapter's selections into the view model. It
 * then binds the view model's results, errors and connection state to the overlays and the list,
 * holding each subscription in the dispose bag. Injection happens in inflateView and must come
 * before viewReady reads the view model.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.GiftRegistryListAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.data.EmptyListDataView
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.hideKeyboard

import io.reactivex.Observable

import javax.inject.Inject

class ListRegistriesViewController : ViewModelController() {
  private val registrySearchRecycler: RecyclerView by bindView(R.id.registry_recycler)
  private val emptyView: EmptyListDataView by bindView(R.id.registry_list_empty_view)
  private val busyOverlay: ActivityOverlay by bindView(R.id.registry_activity_overlay)
  private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
  private val adapter = GiftRegistryListAdapter()
  private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
  @Inject protected lateinit var viewModel: ListRegistriesViewModel

  override fun inflateView(inflater: LayoutInflater,
                           container: ViewGroup,
                           component: StoreComponent): View {
        // Injecting here sets the view model field before viewReady uses it.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.my_registries, container, false)
                .withTitle("My Registries")
    }

    override fun viewReady() {
        super.viewReady()

        registrySearchRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        registrySearchRecycler.adapter = adapter

        // A single Unit emission asks the view model to load the list once.
        val load = Observable.just(Unit)
        // The keyboard is hidden only after each selection has been passed downstream; the view
        // must exist then, since it is force-unwrapped.
        val registryOptions = adapter.optionSelected().doAfterNext { hideKeyboard(view!!) }

        val output = viewModel.transform(ListRegistriesViewModel.Input(load, registryOptions), disposeBag)

        // Any result, even an empty list, clears the busy overlay; an empty list shows the empty
        // view and leaves the adapter's previous items in place.
        output.searchResults.drive(onNext = {
            busyOverlay.hide()
            if(it.isEmpty()) emptyView.show()
            else {
                emptyView.hide()
                adapter.updateGiftRegistries(it)
            }
        }).disposedBy(disposeBag)

        // Errors also clear the busy overlay, so it does not stay up behind the error overlay.
        output.errors.drive(onNext = {
            busyOverlay.hide()
            errorOverlay.show(it)
        }).disposedBy(disposeBag)

        // The edge error view shows when the connection flag is false and hides when it is true.
        output.connected.drive(onNext = {
            connectionErrorView.toggle(it.not())
        }).disposedBy(disposeBag)
    }
}
