/*
 * Shows a sort-and-filter panel for a product list that slides up from the bottom, as a generic
 * base class. Subclasses supply the view model wiring through buildInput, transform, resultStream
 * and buildOutput. bind() turns apply clicks, clear clicks and a result stream into view model
 * input, then drives the returned outputs into the adapter, the apply button, a busy overlay and
 * the clear button. The last applied result is kept in currentResult and replayed at the start of
 * the next bind. show() and hide() animate translationY between the screen height and zero and set
 * the shown flag.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.CompositeView
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterGroup
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductPriceData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.button.StandardButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

/**
 * DATATYPE is the result type carried by resultStream and currentResult, and VIEW_STATE is
 * whatever a subclass saves and restores through viewState and restoreViewState.
 */
abstract class SortAndFilterView<DATATYPE : Any, BINDING_IN, BINDING_OUT, VIEW_MODEL_IN : SortAndFilterView.ViewModelInput, VIEW_MODEL_OUT : SortAndFilterView.ViewModelOutput, VIEW_STATE>(context:Context, attrs:AttributeSet?)
    : FrameLayout(context, attrs), CompositeView<BINDING_IN , BINDING_OUT> {

    /**
     * Receives Unit on every close(); as a BehaviorSubject it replays the latest close to anyone
     * who subscribes afterwards.
     */
    lateinit var resetSubject: BehaviorSubject<Unit>
    /**
     * Overwritten by every value on the applyFilters stream in bind; it stays null until the first
     * value arrives.
     */
    protected var currentResult: DATATYPE? = null

    /**
     * Set at the start of show() and hide(), so it gives the intended state even while an
     * animation is still running.
     */
    var shown: Boolean = false

    private val closeButton: AppCompatImageView by bindView(R.id.sort_and_filter_close_button)
    private val title: AppCompatTextView by bindView(R.id.sort_and_filter_title)
    private val clearButton: AppCompatTextView by bindView(R.id.sort_and_filter_done_button_text)
    private val applyButton : StandardButton by bindView(R.id.plp_sort_and_filter_apply_button)
    private val recycler: RecyclerView by bindView(R.id.plp_sort_and_filter_recycler)
    /**
     * Made visible while the view model reports activity, covering the list so it cannot be
     * touched mid-request.
     */
    private val sortAndClickIntercept: View by bindView(R.id.plp_sort_and_filter_click_intercept)

    private var filterSelectedDisposable : Disposable? = null


    /**
     * Read once in init and used as the off-screen translationY for both the hide and show
     * animations.
     */
    private var screenHeight: Int = 0

    protected lateinit var adapter: SortAndFilterAdapter

    /**
     * The panel starts GONE and fully transparent, so nothing appears until show() runs.
     */
    init {
        resetSubject = BehaviorSubject.create()
        visibility = View.GONE
        alpha = 0.0f
        screenHeight = ViewUtil.getScreenHeight(context)
        // Being clickable makes the panel consume touches on its background instead of passing
        // them to the views behind it.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.plp_sort_and_filter_content, this, true)

        applyButton.isEnabled = false
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.overScrollMode = View.OVER_SCROLL_NEVER

        closeButton.setOnClickListener { close() }
        clearButton.setOnClickListener { clear() }
        // createAdapter is open and runs from this init block, so an override runs before the
        // subclass's own property initializers and must not depend on them.
        adapter = createAdapter()
        setupAdapter()
    }

    protected open fun createAdapter(): SortAndFilterAdapter = SortAndFilterAdapter()

    protected fun setupAdapter() {
        recycler.adapter = adapter
    }

    fun hide() {
        shown = false
        // Slides the panel down by one screen height over 350 ms; only once that finishes is it
        // made transparent and GONE.
        val dismissAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat())
        dismissAnimation.duration = 350
        dismissAnimation.onComplete {
            alpha = 0.0f
            visibility = View.GONE
        }
        dismissAnimation.interpolator = FastOutSlowInInterpolator()
        dismissAnimation.start()
    }

    fun show() {
        shown = true
        visibility = View.VISIBLE

        // Jump off-screen instantly before sliding in
        val hide = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat())
        // The 1 ms jump happens first, and alpha becomes 1 only once the panel is already below
        // the screen.
        hide.duration = 1
        hide.onComplete {
            alpha = 1.0f
        }

        val slideInAnim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0.0f)
        slideInAnim.duration = 350
        slideInAnim.interpolator = FastOutSlowInInterpolator()

        val animatorSet = AnimatorSet()
        // Running the two in sequence makes the slide-in always start from screenHeight, even if
        // the panel was last left at zero.
        animatorSet.playSequentially(hide, slideInAnim)
        animatorSet.start()
    }

    fun close() {
        hide()
        // Emits as soon as the hide animation starts, not when it ends.
        resetSubject.onNext(Unit)
    }

    fun open() {
        show()
    }

    override fun bind(binding: BINDING_IN, disposeBag: DisposeBag): BINDING_OUT {
        val applyFiltersStream = applyButton.clicks()
        // Every apply click also hides the panel before it reaches the view model input.
        val dismissAction = applyFiltersStream
                .doOnNext { hide() }
        // Observable.just captures currentResult when bind runs, so a result from an earlier
        // binding is offered first and then followed by the subclass's resultStream.
        val applyFilters = Observable.merge(Observable.just(Nullable(currentResult)).passWhenNotNull(), resultStream(binding))
                .doOnNext { currentResult = it }
        // RxBinding's clicks() installs its own click listener when subscribed, which replaces the
        // clear() listener set in init.
        val clearStream = clearButton.clicks()

        val viewModelInput = buildInput(
                clear = clearStream,
                currentResult = applyFilters,
                applyFilters = dismissAction)

        val vmOutput = transform(viewModelInput, disposeBag)

        // combineLatest waits until each of the three outputs has emitted at least once, then
        // refreshes the adapter on every later change using the latest of the others.
        Observables.combineLatest(vmOutput.sortOptions, vmOutput.filterOptions, vmOutput.productPriceData).drive { (sorts, filters, productPricingData) ->
            updateSortAndFilterOptions(sorts, filters, productPricingData)
        }.disposedBy(disposeBag)

        // For example, a count of 12 gives "Show 12 Items" with the button enabled, while 0 gives
        // "Select Items" with it disabled.
        vmOutput.currentItemCount.drive {

            when {
                it > 0 -> {
                    applyButton.setText("Show $it Items")
                    applyButton.isEnabled = true
                }
                else -> {
                    applyButton.setText("Select Items")
                    applyButton.isEnabled = false
                }
            }
        }.disposedBy(disposeBag)


        // While active, the list dims to 0.6 alpha and the apply button shows its busy state with
        // empty text; the button stays enabled but is made unclickable.
        vmOutput.activity.drive { isActive ->
            if (isActive) {
                ObjectAnimator.ofFloat(recycler, View.ALPHA, 0.6f).setDuration(300L).start()
                applyButton.isEnabled = true
                applyButton.isClickable = false
                applyButton.busy()
                applyButton.setText("")
                sortAndClickIntercept.visibility = View.VISIBLE

            } else {
                ObjectAnimator.ofFloat(recycler, View.ALPHA, 1.0f).setDuration(300L).start()
                applyButton.isClickable = true
                applyButton.idle()
                sortAndClickIntercept.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // Only alpha and enabled change, so the clear button keeps its space in the layout even
        // when it is hidden.
        vmOutput.canClear.drive { canClear ->
            if (canClear) {
                clearButton.isEnabled = true
                ObjectAnimator.ofFloat(clearButton, View.ALPHA, 1.0f).start()
            } else {
                clearButton.isEnabled = false
                ObjectAnimator.ofFloat(clearButton, View.ALPHA, 0.0f).start()
            }
        }.disposedBy(disposeBag)


        // build the binding outputs here
        return buildOutput(vmOutput.sortAndFiltersSelected)
    }

    /**
     * productPriceData defaults to null so callers outside bind can update only the sort and
     * filter lists.
     */
    fun updateSortAndFilterOptions(sortOptions: List<ProductSortItem>, filterOptions: List<ProductFilterGroup>, productPriceData: ProductPriceData? = null) {
        adapter.update(sortOptions, filterOptions, productPriceData)
    }

    /**
     * applyFilters carries apply clicks that have already triggered hide().
     */
    abstract fun buildInput(clear: Observable<Unit>, currentResult: Observable<DATATYPE>, applyFilters: Observable<Unit>): VIEW_MODEL_IN;

    abstract fun buildOutput(sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>): BINDING_OUT;

    fun clear() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        filterSelectedDisposable?.dispose()
    }

    /**
     * Returns the adapter's stream directly, so its selections are not routed through the view
     * model.
     */
    fun sortsSelected(): Observable<ProductSortItem> {
        return adapter.sortSelection();
    }

    fun filterSelected(): Observable<List<ProductFilterItem>> {
        return adapter.filterSelectionListener()
    }

    /**
     * Paired with viewState(): a subclass restores here the value it returned there.
     */
    abstract fun restoreViewState(viewState: VIEW_STATE);

    abstract fun viewState(): VIEW_STATE

    interface ViewModelInput

    /**
     * Every stream here is subscribed in bind, so an implementation must provide all seven.
     */
    interface ViewModelOutput {
        val currentItemCount: Observable<Int>
        val sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>
        val sortOptions: Observable<List<ProductSortItem>>
        val filterOptions: Observable<List<ProductFilterGroup>>
        val activity: Observable<Boolean>
        val canClear: Observable<Boolean>
        val productPriceData: Observable<ProductPriceData>
    }

    abstract fun resultStream(input: BINDING_IN): Observable<DATATYPE>

    abstract fun transform(input: VIEW_MODEL_IN, disposeBag: DisposeBag): VIEW_MODEL_OUT
}
