/*
 * Two-tab bottom bar for the camera screen that reports tab choices as a stream. On construction
 * it inflates its layout, injects itself, reads an integer attribute to pick a starting tab, then
 * builds one tab per TabType and maps each tab back to its type. Later selections pass through the
 * tab listener into the PublishSubject behind tabChange, so a subscriber only sees selections made
 * after it subscribes.
 */
package app.mad.libs.mageclient.shared.camera.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.uicomponents.util.bindView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CameraBottomBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val tabLayout: TabLayout by bindView(R.id.tab_layout)

    private val subject = PublishSubject.create<TabType>()

    private val type: TabType?
    private val tabMap: Map<TabLayout.Tab, TabType>

    sealed class TabType(val label: String) {
        object SCAN_TO_PAY : TabType("SCAN TO PAY")
        object SCAN_PRODUCT : TabType("SCAN PRODUCT")
    }

    init {
        ScopedContext.layoutInflater(context).inflate(R.layout.camera_type_bottom_selector, this, true)
        DaggerProvider.getFromContext(context).inject(this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CameraBottomBar, 0, 0)
        // Index 0 is the first attribute of the CameraBottomBar styleable, and 0 is the fallback
        // when it is unset, so the bar starts on SCAN_TO_PAY; any value other than 0 or 1 leaves
        // type null.
        val typeInt = attributes.getInteger(0, 0)
        type = when (typeInt) {
            0 -> TabType.SCAN_TO_PAY
            1 -> TabType.SCAN_PRODUCT
            else -> null
        }

        val types = listOf(TabType.SCAN_TO_PAY, TabType.SCAN_PRODUCT)
        // Tabs are added in list order, so SCAN_TO_PAY is first and SCAN_PRODUCT second, and the
        // map lets the listener turn a selected Tab back into its TabType.
        tabMap = types
                .map { type ->
                    val tab = tabLayout.newTab().apply {
                        text = type.label
                        tabLayout.addTab(this)
                    }
                    tab to type
                }
                .toMap()

        tabLayout.setSelectedTabIndicator(null)

        // The starting tab is selected before the listener is attached, so this first selection
        // never reaches tabChange subscribers.
        if (type != null) {
            val entry = tabMap.entries.firstOrNull { it.value == type }
            if (entry != null) {
                tabLayout.selectTab(entry.key)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let(tabMap::get)?.let(::routeToType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Selecting a different tab fires onTabSelected and emits on tabChange, while picking the tab
     * already selected goes to onTabReselected and emits nothing.
     */
    fun selectType(tabType: TabType) {
        val entry = tabMap.entries.firstOrNull { it.value == tabType }
        if (entry != null) {
            tabLayout.selectTab(entry.key)
        }
    }

    private fun routeToType(selectedType: TabType) {
        subject.onNext(selectedType)
    }

    private fun isSameType(selectedType: TabType) = when (selectedType) {
        is TabType.SCAN_PRODUCT -> {
            true
        }
        is TabType.SCAN_TO_PAY -> {
            type == TabType.SCAN_PRODUCT || type == TabType.SCAN_TO_PAY
        }
    }

    fun tabChange(): Observable<TabType> = subject

}
