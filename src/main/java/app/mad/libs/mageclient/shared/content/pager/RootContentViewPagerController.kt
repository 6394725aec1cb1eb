/*
 * Shows one ViewPager2 page per RootWebviewConfig, each in its own Conductor router rooted at a
 * RootContentViewController, with matching tabs in a TabLayout that the subclass supplies.
 * viewReady binds the adapter and the tab mediator. update replaces the shared items list, jumps
 * to the division remembered by SelectedDivision and saves later tab choices back to it.
 */
package app.mad.libs.mageclient.shared.content.pager

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.shared.content.pager.page.RootContentParam
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewController
import app.mad.libs.mageclient.shared.division.SelectedDivision
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.viewpager2.RouterStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class RootContentViewPagerController : ViewModelController() {

    /**
     * Set by onRestoreViewState and cleared by the next onTabSelected, so exactly one selection
     * after a restore is not saved.
     */
    private var skipNextTabSelection = false

    /**
     * Source for the page count, each page's root controller and the tab labels.
     */
    internal val items: MutableList<RootWebviewConfig> = mutableListOf()

    protected val pagerAdapter: RouterStateAdapter = object : RouterStateAdapter(this) {
        override fun getItemCount(): Int = items.size

        override fun configureRouter(router: Router, position: Int) {
            // A router that already has a root, such as one restored from saved state, keeps its
            // existing controller stack instead of being reset to a fresh page.
            if (!router.hasRootController()) {
                val param = RootContentParam(items[position])
                val controller: Controller = RootContentViewController(param)
                    .withDivision(param.rootWebviewConfig.division)
                router.setRoot(RouterTransaction.with(controller))
            }
        }
    }

    fun update(rootWebviewConfigs: List<RootWebviewConfig>) {
        val divisions = rootWebviewConfigs.map { it.division }

        items.clear()
        items.addAll(rootWebviewConfigs)

        pagerAdapter.notifyDataSetChanged()
        // Zero or one page needs no tabs. The bar is shown again when more pages arrive.
        tabLayout().isVisible = items.size > 1

        val selectedDivision = SelectedDivision.get(context, divisions)
        if (selectedDivision != null) {
            // Picks the first page whose division matches. For items [Explore(A), Shop(B)] with B
            // remembered, the pager moves to index 1, while -1 (no match) leaves the current page
            // as it is.
            val itemIndex = items.indexOfFirst { it.division == selectedDivision }
            if (itemIndex > -1) {
                viewPager().currentItem = itemIndex
            }
        }

        tabLayout().addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing on reselect
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing on unselect
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab text is the division's toString, so it is parsed back with
                // Division.fromString. A null tab, null text or unparsed name leaves the
                // remembered division unchanged.
                if (skipNextTabSelection) skipNextTabSelection = false
                else tab?.text?.toString()
                    ?.let { divisionName -> Division.fromString(divisionName) }
                    ?.let { division -> SelectedDivision.update(context, division) }
            }
        })
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // At this point we know the restored tab will be selected so skip calling the selection listener
        skipNextTabSelection = true
    }

    override fun viewReady() {
        super.viewReady()
        viewPager()?.let {
            try {
                viewPager().adapter = pagerAdapter

                TabLayoutMediator(tabLayout(), viewPager()) { tab, position ->
                    tab.text = items.getOrNull(position)?.division.toString()
                }.apply {
                    // attach throws when the pager has no adapter, so it is guarded here. Any
                    // other failure is logged to Crashlytics instead of crashing, and the settings
                    // below still run.
                    if (viewPager().adapter != null) {
                        attach()
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("Adapter could not be attached to root content view.")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // keep a few neighbouring pages alive so they appear instantly when switching tabs
            viewPager().offscreenPageLimit = 5
            // Swiping is disabled, so pages change only through tab taps or by setting
            // currentItem.
            viewPager().isUserInputEnabled = false
        }
    }

    abstract fun viewPager(): ViewPager2

    abstract fun tabLayout(): TabLayout
}
