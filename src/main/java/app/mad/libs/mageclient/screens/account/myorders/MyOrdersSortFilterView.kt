/*
 * Runs a sort-and-filter panel for a customer's orders. setData turns optional filter and sort
 * option lists into radio items and checkbox rows. Listeners set up in init keep one sort request
 * and four per-type filter lists in step with the user's picks. Once setOnApplyPressed is called,
 * the apply button flattens those lists, passes them with the sort to the caller and slides the
 * panel away. The panel starts hidden and transparent, and show and hide move it vertically by the
 * screen height.
 */
package app.mad.libs.mageclient.screens.account.myorders

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.mad.libs.domain.entities.customer.OrderFilterOption
import app.mad.libs.domain.entities.customer.OrderFilterRequest
import app.mad.libs.domain.entities.customer.OrderFilterType
import app.mad.libs.domain.entities.customer.OrderSortOption
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter

/**
 * A ConstraintLayout that inflates its own layout in init, so it can be placed in XML with
 * attributes.
 */
class MyOrdersSortFilterView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val closeButton by bindView<AppCompatImageView>(R.id.sort_and_filter_close_button)
    private val title by bindView<AppCompatTextView>(R.id.sort_and_filter_title)
    private val clearButton by bindView<AppCompatTextView>(R.id.sort_and_filter_done_button_text)
    private val applyButton by bindView<StandardButton>(R.id.plp_sort_and_filter_apply_button)
    private val sortOptionsRadioGroupSort by bindView<MyOrdersSortFilterRadioGroup>(R.id.sort_options_radio_group)
    private val deliveryCheckboxFilter by bindView<CheckboxFilter>(R.id.delivery_checkboxes)
    private val statusCheckboxFilter by bindView<CheckboxFilter>(R.id.status_checkboxes)
    private val divisionCheckboxFilter by bindView<CheckboxFilter>(R.id.division_checkboxes)
    private val filterDateRadioGroup by bindView<MyOrdersSortFilterRadioGroup>(R.id.filter_date_radio_group)

    /**
     * Set only by show and hide and never read in this class, so it records which of the two was
     * called last.
     */
    var shown = false
    /**
     * A blank field with DESC means no sort has been chosen, and the clear button restores this
     * same value.
     */
    var selectedSort: OrderSortRequest = OrderSortRequest(SortDirection.DESC, "")
    /**
     * Each of these lists is replaced whole on every update from its widget, with one request per
     * reported item.
     */
    var deliveryFilters: List<OrderFilterRequest> = emptyList()
    var statusFilters: List<OrderFilterRequest> = emptyList()
    var divisionFilters: List<OrderFilterRequest> = emptyList()
    /**
     * Holds at most one request, because each radio click replaces the list with a single item.
     */
    var dateFilters: List<OrderFilterRequest> = emptyList()

    /**
     * Read once at construction and used as the offset that moves the panel off screen.
     */
    private var screenHeight = ViewUtil.getScreenHeight(context)

    init {
        // Starting GONE and transparent keeps the panel out of sight until show runs.
        visibility = View.GONE
        alpha = 0f
        // A clickable view takes the touches on it, so taps on the panel do not reach views
        // underneath.
        this.isClickable = true
        // This must come before any bound view below is used, because those views live in this
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.order_sort_filter_view, this, true)

        // Apply stays disabled until the caller turns it on through setApplyButtonEnabled.
        applyButton.isEnabled = false

        deliveryCheckboxFilter.hideTitle()
        statusCheckboxFilter.hideTitle()
        divisionCheckboxFilter.hideTitle()

        closeButton.setOnClickListener { close() }

        // Resets the widgets and also the stored requests, so a later apply sends no sort field
        // and no filters.
        clearButton.setOnClickListener {
            sortOptionsRadioGroupSort.clearSelection()
            deliveryCheckboxFilter.reset()
            statusCheckboxFilter.reset()
            divisionCheckboxFilter.reset()
            filterDateRadioGroup.clearSelection()

            selectedSort = OrderSortRequest(SortDirection.DESC, "")
            deliveryFilters = emptyList()
            statusFilters = emptyList()
            divisionFilters = emptyList()
            dateFilters= emptyList()
        }

        sortOptionsRadioGroupSort.setOnOptionClicked { sortOption, _ ->
            // Sorting is always descending; only the sort field changes
            selectedSort = OrderSortRequest(SortDirection.DESC, sortOption.id)
        }

        deliveryCheckboxFilter.setSwatchListUpdatedListener { checkboxData ->
            deliveryFilters = checkboxData.map { OrderFilterRequest(OrderFilterType.DELIVERY_METHOD, it.id) }
        }

        statusCheckboxFilter.setSwatchListUpdatedListener { checkboxData ->
            statusFilters = checkboxData.map { OrderFilterRequest(OrderFilterType.STATUS, it.id) }
        }

        divisionCheckboxFilter.setSwatchListUpdatedListener { checkboxData ->
            divisionFilters = checkboxData.map { OrderFilterRequest(OrderFilterType.DIVISION, it.id) }
        }

        // Picking a date replaces any earlier date choice rather than adding to it.
        filterDateRadioGroup.setOnOptionClicked { dateOption, _ ->
            dateFilters = listOf(OrderFilterRequest(OrderFilterType.DATES, dateOption.id))
        }
    }

    /**
     * If the pair or either half is null, that part ends up as an empty list. Only the first group
     * of each filter type is used, blank labels are dropped, and every item starts unselected. For
     * example, a STATUS group with labels "Shipped" and "" gives one checkbox. The stored requests
     * are not changed here.
     */
    fun setData(value: Pair<List<OrderFilterOption>?, List<OrderSortOption>?>?) {
        // The option's value becomes the item id, and selectedSort later uses it as the sort
        // field.
        val sortOptions = value?.second?.map { orderSortOption ->
            MyOrdersSortFilterRadioItem(
                label = orderSortOption.label,
                id = orderSortOption.value,
                isSelected = false
            )
        }.orEmpty()

        val deliveryOptions = value?.first?.find { it.type == OrderFilterType.DELIVERY_METHOD }
            ?.filters
            ?.filter { it.label.isNotBlank() }
            ?.map { filter ->
                CheckboxData(
                    id = filter.value,
                    name = filter.label,
                    isSelected = false,
                    count = filter.count
                )
            }.orEmpty()
        val statusOptions = value?.first?.find { it.type == OrderFilterType.STATUS }
            ?.filters
            ?.filter { it.label.isNotBlank() }
            ?.map { filter ->
                CheckboxData(
                    id = filter.value,
                    name = filter.label,
                    isSelected = false,
                    count = filter.count
                )
            }.orEmpty()
        val divisionOptions = value?.first?.find { it.type == OrderFilterType.DIVISION }
            ?.filters
            ?.filter { it.label.isNotBlank() }
            ?.map { filter ->
                CheckboxData(
                    id = filter.value,
                    name = filter.label,
                    isSelected = false,
                    count = filter.count
                )
            }.orEmpty()
        // This local shadows the dateFilters property, which stays as it was.
        val dateFilters = value?.first?.find { it.type == OrderFilterType.DATES }
            ?.filters
            ?.filter { it.label.isNotBlank() }
            ?.map { model ->
                MyOrdersSortFilterRadioItem(
                    label = model.label,
                    id = model.value,
                    isSelected = false
                )
            }.orEmpty()

        sortOptionsRadioGroupSort.setOptions(sortOptions)
        deliveryCheckboxFilter.updateWithSwatches(deliveryOptions, false)
        statusCheckboxFilter.updateWithSwatches(statusOptions, false)
        divisionCheckboxFilter.updateWithSwatches(divisionOptions, false)
        filterDateRadioGroup.setOptions(dateFilters)
    }

    /**
     * Slides the panel down by the screen height over 350 ms. Only when that finishes does it turn
     * transparent and GONE.
     */
    fun hide() {
        shown = false
        val startY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat())
        startY.duration = 350L
        startY.onComplete {
            alpha = 0f
            visibility = View.GONE
        }
        startY.interpolator = FastOutSlowInInterpolator()
        startY.start()
    }

    /**
     * A 1 ms step first moves the panel to the off-screen offset and then makes it opaque. A 350
     * ms slide then brings it back to 0. playSequentially keeps this order, so even a panel
     * already at 0 slides in from below.
     */
    fun show() {
        shown = true
        visibility = View.VISIBLE
        val startY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat())
        startY.duration = 1L
        startY.onComplete { alpha = 1f }
        val endY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f)
        endY.duration = 350L
        endY.interpolator = FastOutSlowInInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(startY, endY)
        animatorSet.start()

    }

    /**
     * close and open only pass through to hide and show.
     */
    fun close() {
        hide()
    }

    fun open() {
        show()
    }

    /**
     * Each call replaces the previous click listener. The filters come in a fixed order: delivery,
     * status, division, then date. For example, two delivery picks and one date pick give a list
     * of three requests.
     */
    fun setOnApplyPressed(onClick: (Pair<List<OrderFilterRequest>, OrderSortRequest>) -> Unit) {
        applyButton.setOnClickListener {
            val filters =
                listOf(deliveryFilters,
                    statusFilters,
                    divisionFilters,
                    dateFilters).flatten()
            onClick(Pair(filters, selectedSort))
            // The panel closes only after the caller's callback returns.
            close()
        }
    }

    /**
     * Nothing else in this class enables the apply button.
     */
    fun setApplyButtonEnabled(enabled: Boolean) {
        applyButton.isEnabled = enabled
    }
}
