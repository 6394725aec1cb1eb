/*
 * A full-screen panel that slides up from the bottom to let the user pick one sort order and any
 * number of store, division and date filters for in-store receipts. setData fills the radio groups
 * and checkbox lists from the available filter options. Listeners on each control keep
 * selectedSort and the three filter lists up to date as the user taps. Once setOnApplyPressed has
 * wired the apply button, pressing it merges the three lists, hands them with the sort to the
 * caller, then slides the panel away. show and hide animate translationY between the screen height
 * and zero.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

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
import app.mad.libs.domain.entities.customer.ReceiptFilterRequest
import app.mad.libs.domain.entities.customer.ReceiptFilterType
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.customer.ReceiptSortRequest
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.domain.entities.customer.SortField
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersSortFilterRadioGroup
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersSortFilterRadioItem
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter

class InStoreReceiptsSortFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val closeButton by bindView<AppCompatImageView>(R.id.sort_and_filter_close_button)
    private val title by bindView<AppCompatTextView>(R.id.sort_and_filter_title)
    private val clearButton by bindView<AppCompatTextView>(R.id.sort_and_filter_done_button_text)
    private val applyButton by bindView<StandardButton>(R.id.plp_sort_and_filter_apply_button)
    private val sortOptionsRadioGroupSort by bindView<MyOrdersSortFilterRadioGroup>(R.id.sort_options_radio_group)
    private val storeCheckboxFilter by bindView<CheckboxFilter>(R.id.store_checkboxes)
    private val divisionCheckboxFilter by bindView<CheckboxFilter>(R.id.division_checkboxes)
    private val filterDateRadioGroup by bindView<MyOrdersSortFilterRadioGroup>(R.id.filter_date_radio_group)

    /**
     * These ids are shared by the sort items built in setData and the sort click handler, so
     * changing one string means changing it in both places.
     */
    val sortDateDesc = "datedesc"
    val sortDateAsc = "dateasc"
    val sortStore = "store"
    val sortDivision = "division"

    /**
     * Read once at construction and used as the off-screen translation distance, so the hidden
     * panel rests just below the visible area.
     */
    private var screenHeight = ViewUtil.getScreenHeight(context)

    /**
     * Set at the start of show and hide, before their animations finish, so it tracks the
     * requested state rather than the finished one.
     */
    var shown = false

    /**
     * Newest docket date first; clearing and any unknown sort option id fall back to this same
     * value.
     */
    var selectedSort: ReceiptSortRequest = ReceiptSortRequest(SortDirection.DESC, SortField.DOCKETDATE)
    var storeFilters: List<ReceiptFilterRequest> = listOf()
    var divisionFilters: List<ReceiptFilterRequest> = listOf()
    var dateFilters: List<ReceiptFilterRequest> = listOf()

    /**
     * The panel starts gone and fully transparent, and show makes it visible. Being clickable lets
     * the panel consume touches instead of passing them to the views behind it.
     */
    init {
        this.visibility = View.GONE
        this.alpha = 0f
        this.isClickable = true
        LayoutInflater.from(context).inflate(R.layout.receipts_sort_filter_view, this, true)
        applyButton.isEnabled = true
        storeCheckboxFilter.apply {
            hideTitle()
        }
        divisionCheckboxFilter.apply {
            hideTitle()
        }

        closeButton.setOnClickListener { close() }

        // Both the widgets and the stored requests are reset. Resetting only the widgets would
        // leave stale requests to be sent on apply.
        clearButton.setOnClickListener {
            sortOptionsRadioGroupSort.clearSelection()
            storeCheckboxFilter.reset()
            divisionCheckboxFilter.reset()
            filterDateRadioGroup.clearSelection()

            selectedSort = ReceiptSortRequest(SortDirection.DESC, SortField.DOCKETDATE)
            storeFilters = listOf()
            divisionFilters = listOf()
            dateFilters = listOf()
        }

        sortOptionsRadioGroupSort.setOnOptionClicked { option, _ ->
            selectedSort = when (option.id) {
                sortDateDesc -> ReceiptSortRequest(SortDirection.DESC, SortField.DOCKETDATE)
                sortDateAsc -> ReceiptSortRequest(SortDirection.ASC, SortField.DOCKETDATE)
                sortStore -> ReceiptSortRequest(SortDirection.ASC, SortField.STORELOCATIONID)
                sortDivision -> ReceiptSortRequest(SortDirection.ASC, SortField.DIVISIONID)
                else -> ReceiptSortRequest(SortDirection.DESC, SortField.DOCKETDATE)
            }
        }

        // Each update replaces the whole list rather than adding to it, so storeFilters always
        // mirrors the list the filter last passed in.
        storeCheckboxFilter.setSwatchListUpdatedListener {
            storeFilters = it.map {
                ReceiptFilterRequest(ReceiptFilterType.STORELOCATION, it.id)
            }
        }

        divisionCheckboxFilter.setSwatchListUpdatedListener {
            divisionFilters = it.map {
                ReceiptFilterRequest(ReceiptFilterType.DIVISION, it.id)
            }
        }

        // The date filter is single choice, so this list never holds more than one request, and
        // the clicked option's id is used as the value.
        filterDateRadioGroup.setOnOptionClicked { option, _ ->
            dateFilters = listOf(
                ReceiptFilterRequest(ReceiptFilterType.DATES, option.id)
            )
        }
    }

    /**
     * Every item starts unselected. Calling this again rebuilds the options but leaves
     * selectedSort and the filter lists as they were.
     */
    fun setData(filterOptions: ReceiptFiltersAvailable) {
        val sortOptions = listOf(
            MyOrdersSortFilterRadioItem("Date Newest to Oldest", sortDateDesc, false),
            MyOrdersSortFilterRadioItem("Date Oldest to Newest", sortDateAsc, false),
            MyOrdersSortFilterRadioItem("Store", sortStore, false),
            MyOrdersSortFilterRadioItem("Division", sortDivision, false)
        )

        val storeCheckboxes = filterOptions.storeFilters.map {
            CheckboxData(it.key, it.label, false, it.count)
        }
        val divisionCheckboxes = filterOptions.divisionFilters.map {
            CheckboxData(it.key, it.label, false, it.count)
        }
        // The count is added to the shown text, for example label "A" with count 5 gives "A (5)",
        // while the key becomes the option id.
        val yearRadioItems = filterOptions.dateFilters.map {
            MyOrdersSortFilterRadioItem(
                "${it.label} (${it.count})",
                it.key,
                false
            )
        }

        sortOptionsRadioGroupSort.setOptions(sortOptions)

        storeCheckboxFilter.updateWithSwatches(storeCheckboxes, false)
        divisionCheckboxFilter.updateWithSwatches(divisionCheckboxes, false)

        filterDateRadioGroup.setOptions(yearRadioItems)
    }

    fun hide() {
        shown = false

        // Slides down by the screen height over 350 ms. Only when the slide finishes is alpha set
        // to 0 and visibility set to GONE, so the panel stays visible while it moves.
        val moveOffScreen = ObjectAnimator.ofFloat(this, TRANSLATION_Y, screenHeight.toFloat())
            .apply {
                duration = 350L
            }
        moveOffScreen.onComplete {
            alpha = 0f
            visibility = View.GONE
        }
        moveOffScreen.interpolator = FastOutSlowInInterpolator()
        moveOffScreen.start()
    }

    fun show() {
        shown = true

        this.visibility = View.VISIBLE

        // Jump off screen instantly, then become opaque and slide back in
        val scheduleMovedOffScreen = ObjectAnimator.ofFloat(this, TRANSLATION_Y, screenHeight.toFloat())
            .apply {
                duration = 1L
            }
        scheduleMovedOffScreen.onComplete {
            alpha = 1f
        }

        val moveOnScreen = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f)
            .apply {
                duration = 350L
            }
        moveOnScreen.interpolator = FastOutSlowInInterpolator()

        // The jump and the slide run one after the other, taking about 351 ms in total.
        AnimatorSet().apply {
            playSequentially(scheduleMovedOffScreen, moveOnScreen)
            start()
        }
    }

    fun close() {
        hide()
    }

    fun open() {
        show()
    }

    /**
     * The apply button does nothing until this is called. The lists are merged in store, division,
     * date order; for example, 2 stores, no divisions and 1 date give 3 requests. The panel closes
     * after the callback returns.
     */
    fun setOnApplyPressed(onClick: (Pair<List<ReceiptFilterRequest>, ReceiptSortRequest>) -> Unit) {
        applyButton.setOnClickListener {

            val filters: List<ReceiptFilterRequest> =
                listOf(
                    storeFilters,
                    divisionFilters,
                    dateFilters
                ).flatten()

            onClick(Pair(filters, selectedSort))

            close()
        }
    }
}
