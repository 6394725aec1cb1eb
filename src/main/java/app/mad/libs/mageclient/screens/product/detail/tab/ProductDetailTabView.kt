/*
 * Shows a two-tab bar (shop now and find in store) and publishes which tab is chosen. The bar's
 * background switches through a TransitionDrawable, and the chosen label is set in bold. Taps and
 * selectTab both call transitionBackground to update the visuals, then push the tab into a
 * BehaviorSubject that tabSelected exposes. The nested Binder picks the starting tab once from
 * stock status and returns the selection stream to the adapter.
 */
package app.mad.libs.mageclient.screens.product.detail.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProductDetailTabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val productDetailTabBarContainer: LinearLayout by bindView(R.id.product_detail_tab_bar_container)
    private val shopNowButton: TextView by bindView(R.id.shop_now_button)
    private val findInStoreButton: TextView by bindView(R.id.find_in_store_button)

    /**
     * Tracks the tab the background currently shows. It starts as SHOP_NOW to match the
     * untransitioned drawable, so a first SHOP_NOW selection does not reverse it.
     */
    private var selectedTab: SelectedTab = SelectedTab.SHOP_NOW
    private val behaviorSubject = BehaviorSubject.create<SelectedTab>()

    init {
        LayoutInflater.from(context).inflate(R.layout.product_detail_tab_view, this, true)

        // Seeds the subject so that subscribers get SHOP_NOW at once, before any tap.
        behaviorSubject.onNext(selectedTab)

        shopNowButton.setOnClickListener {
            transitionBackground(SelectedTab.SHOP_NOW)
            behaviorSubject.onNext(SelectedTab.SHOP_NOW)
        }

        findInStoreButton.setOnClickListener {
            transitionBackground(SelectedTab.FIND_IN_STORE)
            behaviorSubject.onNext(SelectedTab.FIND_IN_STORE)
        }
    }

    /**
     * Runs the background transition only when the tab actually changes, and with zero duration,
     * so the background switches without animating. Labels are rebuilt on every call, so the
     * selected one is bold even when the tab has not changed.
     */
    private fun transitionBackground(toState: SelectedTab) {
        if (selectedTab != toState) {
            // The container's background must be a TransitionDrawable, or this cast throws.
            val drawable = productDetailTabBarContainer.background as TransitionDrawable
            when (toState) {
                SelectedTab.SHOP_NOW -> drawable.reverseTransition(0)
                SelectedTab.FIND_IN_STORE -> drawable.startTransition(0)
            }
        }

        selectedTab = toState

        if (toState == SelectedTab.SHOP_NOW) {
            val shopNowText = context.getString(R.string.product_detail_add_to_bag_tab_text)
            shopNowButton.text = makeTextBold(shopNowText, "Shop Now")
            findInStoreButton.text = context.getString(R.string.product_detail_find_in_store_button_text)
        } else {
            val findInStoreString = context.getString(R.string.product_detail_find_in_store_button_text)
            findInStoreButton.text = makeTextBold(findInStoreString, "Find In Store")
            shopNowButton.text = context.getString(R.string.product_detail_add_to_bag_tab_text)
        }
    }

    /**
     * Each call builds a new shared stream. The BehaviorSubject replays the latest tab on
     * subscribe, and distinctUntilChanged drops repeats, so tapping Shop Now twice yields one
     * SHOP_NOW.
     */
    fun tabSelected(): Observable<SelectedTab> = behaviorSubject.share().distinctUntilChanged()

    fun selectTab(tab: SelectedTab) {
        transitionBackground(tab)
        behaviorSubject.onNext(tab)
    }

    private fun makeTextBold(text: String, textToMakeBold: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // The spans cover only the first occurrence of textToMakeBold. For the text "Find In
        // Store" with the same target, the start is 0 and the end is 13.
        val boldStart = text.indexOf(textToMakeBold)
        val boldEnd = boldStart + textToMakeBold.length
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLACK), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    data class TabViewInput(val isInStock: Boolean)

    enum class SelectedTab {
        FIND_IN_STORE, SHOP_NOW
    }

    class Binder: ViewModelAdapterItemBinding.InOutBinder<TabViewInput, SelectedTab, ProductDetailTabView>(R.layout.pdp_item_tab_view) {

        /**
         * This flag lives on the Binder instance, so once the first input sets it, later inputs
         * and later bindings by this same Binder leave the tab unchanged.
         */
        var defaultTabShown = false

        override fun bindView(view: ProductDetailTabView,
                              input: Observable<TabViewInput>,
                              disposeBag: DisposeBag): Observable<SelectedTab> {
            input.drive {
                if (!defaultTabShown) {
                    // Out-of-stock items open on find in store, and in-stock items open on shop
                    // now.
                    if (!it.isInStock) {
                        view.selectTab(SelectedTab.FIND_IN_STORE)
                    } else {
                        view.selectTab(SelectedTab.SHOP_NOW)
                    }
                    defaultTabShown = true
                }
            }.disposedBy(disposeBag)

            return view.tabSelected()
        }
    }
}
