/*
 * Runs the registry search screen. inflateView injects the view model, and viewReady then builds
 * the view model's Input from search-bar edits and list selections. viewReady also renders the
 * three outputs: results, errors and connection state. Each edit clears the list and shows the
 * busy overlay before the view model receives it, and later results or errors hide the overlay
 * again. Every subscription is added to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.hideKeyboard
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FindGiftRegistryViewController() : ViewModelController() {

    private val registrySearchRecycler: RecyclerView by bindView(R.id.registry_search_recycler)
    private val searchBar: SearchToolBar by bindView(R.id.search_bar)
    private val busyOverlay: ActivityOverlay by bindView(R.id.registry_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val emptyView: LinearLayout by bindView(R.id.empty_view_container)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    /**
     * Lives as long as the controller; viewReady attaches it to the recycler and feeds it results.
     */
    private val adapter = FindRegistryListAdapter()

    @Inject
    protected lateinit var viewModel: FindGiftRegistryViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here so viewModel is set before viewReady calls transform.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.find_gift_registry, container, false).withTitle("Find a Registry")
    }

    override fun viewReady() {
        super.viewReady()

        registrySearchRecycler.layoutManager = LinearLayoutManager(context)
        registrySearchRecycler.adapter = adapter

        val input = FindGiftRegistryViewModel.Input(
                viewStarted = Observable.just(Unit),
                // The initial text value is skipped so only user edits trigger a search
                searchTerm = searchBar.getInputField().textChanges()
                        .map { it.toString() }
                        .skip(1)
                        .doOnNext {
                            // Clearing the old results and the empty message here means stale rows
                            // are not visible while a new search is running.
                            adapter.updateGiftRegistries(emptyList())
                            busyOverlay.show()
                            emptyView.visibility = View.GONE
                        },
                registrySelected = adapter.optionSelected().doAfterNext { view?.hideKeyboard() }
        )

        // Output subscriptions made inside the view model are tied to the same disposeBag as the
        // drives below.
        val output = viewModel.transform(input, disposeBag)

        output.searchResults.drive {
            busyOverlay.hide()
            adapter.updateGiftRegistries(it)
            // The empty message needs both no results and a non-empty search box. For example, the
            // text "abc" with zero results shows it, while a cleared box with zero results keeps
            // it hidden.
            val showEmpty = it.isEmpty() && searchBar.getInputField().text.isNotEmpty()
            emptyView.setVisibilityFromBoolean(showEmpty)
        }.disposedBy(disposeBag)

        // An error resets the screen to an empty list with no empty message, then shows the error
        // overlay.
        output.errors.drive {
            emptyView.visibility = View.GONE
            adapter.updateGiftRegistries(emptyList())
            busyOverlay.hide()
            errorOverlay.show(it)
        }.disposedBy(disposeBag)

        output.connected.drive {
            // The connection state is inverted, so a false (disconnected) value passes true to the
            // edge error view.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }
}
