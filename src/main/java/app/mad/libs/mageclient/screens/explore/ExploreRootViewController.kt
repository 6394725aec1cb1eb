/*
 * Hosts the explore tab: a search toolbar above a tab layout and a pager whose pages come from the
 * view model's division list, plus an error view for lost connectivity. The view model is injected
 * during inflation. viewReady then feeds toolbar clicks into the view model's Input and subscribes
 * to its outputs, keeping every subscription in disposeBag. Paging is handled by
 * RootContentViewPagerController, which gets the tab layout and pager through the two overrides.
 */
package app.mad.libs.mageclient.screens.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.helpIconClicks
import app.mad.libs.mageclient.extensions.components.searchBarClicks
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.pager.RootContentViewPagerController
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.division.SelectedDivision
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import javax.inject.Inject

class ExploreRootViewController : RootContentViewPagerController() {

    @Inject
    protected lateinit var viewModel: ExploreRootViewModel
    private val exploreSearchBar: SearchToolBar by bindView(R.id.explore_search_bar)
    val tabLayout: TabLayout by bindView(R.id.explore_tab_layout)
    val viewPager: ViewPager2 by bindView(R.id.explore_view_pager)
    val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override var translucentTopBar = true

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection runs before inflation, so viewModel is already set when viewReady runs.
        component.inject(this)
        return inflater.inflate(R.layout.today_root, container, false)
    }

    override fun tabLayout(): TabLayout = tabLayout

    override fun viewPager(): ViewPager2 = viewPager

    override fun viewReady() {
        super.viewReady()
        exploreSearchBar.showHelpIcon()

        // The first input is a single Unit emitted at once, so it fires exactly once per
        // viewReady.
        val inputs = ExploreRootViewModel.Input(
            Observable.just(Unit),
            exploreSearchBar.searchBarClicks(),
            exploreSearchBar.helpIconClicks().map {
                // Each help tap becomes a content URL for the help content of the selected
                // division, or of Apparel when SelectedDivision returns null.
                ContentURLBuilder
                    .urlForContent(
                        context!!,
                        getHelpCmsContent(
                            SelectedDivision.get(
                                context
                            ) ?: Division.Apparel
                        )
                    )
            }
        )

        val outputs = viewModel.transform(inputs, disposeBag)

        outputs.divisions.drive {
            // Each emitted division list rebuilds the pager's pages through update.
            update(it)
        }.disposedBy(disposeBag)

        outputs.connected.drive {
            // The error view is shown while connected is false and hidden while it is true.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }
}
