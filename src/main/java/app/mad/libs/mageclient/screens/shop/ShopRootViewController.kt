/*
 * Builds the shop screen by injecting its dependencies, inflating the shop layout and handing the
 * tab layout and pager to the base pager controller. Once the view is ready, search bar and help
 * icon clicks go into ShopRootViewModel, and each help click is first mapped to a content URL. The
 * view model's outputs then feed the pager through update and feed the connection error view.
 * Injection in inflateView must happen before viewReady, because viewReady reads viewModel.
 */
package app.mad.libs.mageclient.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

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
import app.mad.libs.uicomponents.statusbar.StatusBarStub

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import javax.inject.Inject

class ShopRootViewController : RootContentViewPagerController() {

    @Inject
    protected lateinit var viewModel: ShopRootViewModel

    private val shopRootStatusBarStub: StatusBarStub by bindView(R.id.shop_root_status_bar_stub)
    private val shopSearchBar: SearchToolBar by bindView(R.id.shop_search_bar)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    val tabLayout: TabLayout by bindView(R.id.shop_tab_layout)
    val viewPager: ViewPager2 by bindView(R.id.shop_view_pager)

    override var translucentTopBar: Boolean = true

    /**
     * Injecting before inflating means the lateinit viewModel is already set when viewReady runs;
     * reading it unset would throw.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return inflater.inflate(R.layout.shop_root, container, false)
    }

    override fun tabLayout(): TabLayout = tabLayout

    override fun viewPager(): ViewPager2 = viewPager

    override fun viewReady() {
        super.viewReady()

        shopSearchBar.showHelpIcon()

        // Emits a single Unit, so the ready input fires once for each viewReady call.
        val viewReadyObservable = Observable.just(Unit)
        val searchBarPress = shopSearchBar.searchBarClicks()
        // The selected division is read on each tap, not once, and Division.Apparel is used when
        // none is stored; context!! throws if the controller has no context at that moment.
        val helpPress = shopSearchBar
                .helpIconClicks()
                .map { ContentURLBuilder.urlForContent(context!!, getHelpCmsContent(SelectedDivision.get(context) ?: Division.Apparel)) }

        val viewModelInput = ShopRootViewModel.Input(
                ready = viewReadyObservable,
                searchPressed = searchBarPress,
                helpPressed = helpPress)
        // Subscriptions made inside transform share this disposeBag, so they end with the
        // controller's other subscriptions.
        val viewModelOutput = viewModel.transform(viewModelInput, disposeBag)

        viewModelOutput.divisions.drive(onNext = { update(it) }).disposedBy(disposeBag)
        // toggle receives the inverse of the connectivity flag, so a false value and a true value
        // reach the error view as opposite states.
        viewModelOutput.connected.drive(onNext = { connectionErrorView.toggle(it.not()) }).disposedBy(disposeBag)
    }

}
