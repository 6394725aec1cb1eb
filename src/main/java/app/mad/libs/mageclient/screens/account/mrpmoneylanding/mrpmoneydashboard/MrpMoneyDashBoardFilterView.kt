/*
 * A panel that covers the dashboard, slides up from below, and lets the user pick a date range and
 * a transaction direction, or a statement, before publishing that choice. Each radio group's click
 * handler moves a single selection flag from the old option to the new one and enables the apply
 * button. The date pickers edit one shared CustomDate option in place. Apply emits an
 * AppliedFilters through filtersUpdated(), shaped by filterMode, which the two mode setters switch
 * along with the visible groups.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.AppliedFilters
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.DateFilterType
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.FilterMode
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.StatementFilterType
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.TransactionFilterType
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.button.StandardButton

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class MrpMoneyDashBoardFilterView(context: Context,
                                  attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
    /**
     * One instance, spanning one month back to now at construction time; it is both the fourth
     * entry in dateFilters and the initial selectedDateFilter, so picker edits change what apply
     * emits.
     */
    private val customDateFilter = DateFilterType.CustomDate(ZonedDateTime.now().minusMonths(1), ZonedDateTime.now(), true)
    private var selectedTransactionFilter: TransactionFilterType = TransactionFilterType.AllTransactions(true)

    /**
     * Flipped by show and hide when their animations start, not when they end.
     */
    var shown: Boolean = false

    /**
     * Becomes true on apply and is reset by either mode setter, so it only reports an apply made
     * in the current mode.
     */
    var isFiltered: Boolean = false
        private set

    /**
     * Starts as the custom range, so the date containers start enabled and an untouched apply
     * sends the one-month default.
     */
    private var selectedDateFilter: DateFilterType = customDateFilter
    private val dateFilters = listOf(DateFilterType.MonthToDate(), DateFilterType.LastMonth(), DateFilterType.Last3Months(), customDateFilter)
    /**
     * Holds the same object as selectedTransactionFilter, so the first click deselects the option
     * actually shown in the group.
     */
    private val transactionFilters = listOf(selectedTransactionFilter, TransactionFilterType.Incoming(), TransactionFilterType.Outgoing())
    /**
     * updateStatementFilters must run before a statement option is clicked or apply is pressed in
     * statement mode; otherwise reading this throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedStatementFilter: StatementFilterType
    private var filterMode: FilterMode = FilterMode.Transactions
    private val applyFiltersClicked = PublishSubject.create<AppliedFilters>()
    /**
     * Used as the translation that puts the panel fully below the screen.
     */
    private var screenHeight = 0

    private val mrpMoneyFilterApplyButton: StandardButton by bindView(R.id.mrp_money_filter_apply_button)
    private val datesRadioGroup: RadioGroupMrpMoney<DateFilterType> by bindView(R.id.dates_radio_group)
    private val transactionsRadioGroup: RadioGroupMrpMoney<TransactionFilterType> by bindView(R.id.transactions_radio_group)
    private val statementsRadioGroup: RadioGroupMrpMoney<StatementFilterType> by bindView(R.id.statements_radio_group)
    private val fromDateContainer: RelativeLayout by bindView(R.id.from_date_container)
    private val fromDateTextView: AppCompatTextView by bindView(R.id.from_date_text_view)
    private val toDateContainer: RelativeLayout by bindView(R.id.to_date_container)
    private val toDateTextView: AppCompatTextView by bindView(R.id.to_date_text_view)
    private val datesHeaderTextView: AppCompatTextView by bindView(R.id.dates_header)
    private val statementsHeaderTextView: AppCompatTextView by bindView(R.id.statements_header)
    private val closeButton: AppCompatImageView by bindView(R.id.mrp_money_dashboard_filters_close_button)

    init {
        // Inflation must come before any bindView property is read, because those look up children
        // of this layout.
        LayoutInflater.from(context).inflate(R.layout.mrp_money_dashboard_filter_view, this, true)
        visibility = View.GONE
        alpha = 0f
        screenHeight = ViewUtil.getScreenHeight(context)
        // A clickable view consumes taps, so touches on the panel do not fall through to views
        // beneath it.
        isClickable = true

        // Stays disabled until the user changes some option or date.
        mrpMoneyFilterApplyButton.isEnabled = false
        datesRadioGroup.setOptions(dateFilters)
        transactionsRadioGroup.setOptions(transactionFilters)
        fromDateContainer.setOnClickListener { showFromDateSelector() }
        toDateContainer.setOnClickListener { showToDateSelector() }
        closeButton.setOnClickListener { close() }

        // The previous option is deselected before the new one is selected; clicking the current
        // option leaves it selected.
        transactionsRadioGroup.setOnOptionClicked { option, _ ->
            selectedTransactionFilter.isSelected = false
            option.isSelected = true
            selectedTransactionFilter = option
            mrpMoneyFilterApplyButton.isEnabled = true
        }

        datesRadioGroup.setOnOptionClicked { option, _ ->
            selectedDateFilter.isSelected = false
            option.isSelected = true
            selectedDateFilter = option
            mrpMoneyFilterApplyButton.isEnabled = true
            // For example, picking LastMonth disables both date containers and fades them to half
            // alpha; picking the custom option restores them to full alpha.
            val isCustom = option is DateFilterType.CustomDate
            fromDateContainer.isEnabled = isCustom
            toDateContainer.isEnabled = isCustom
            if (isCustom) {
                ObjectAnimator.ofFloat(fromDateContainer, View.ALPHA, 1f).start()
                ObjectAnimator.ofFloat(toDateContainer, View.ALPHA, 1f).start()
            } else {
                ObjectAnimator.ofFloat(fromDateContainer, View.ALPHA, 0.5f).start()
                ObjectAnimator.ofFloat(toDateContainer, View.ALPHA, 0.5f).start()
            }
        }

        statementsRadioGroup.setOnOptionClicked { option, _ ->
            selectedStatementFilter.isSelected = false
            option.isSelected = true
            selectedStatementFilter = option
            mrpMoneyFilterApplyButton.isEnabled = true
        }

        // Fills the date labels from the default custom range before any picker has been used.
        updateFromDateText()
        updateToDateText()

        mrpMoneyFilterApplyButton.setOnClickListener {
            isFiltered = true
            // Statement mode sends null for the date filter, since the date controls are hidden
            // there.
            if (filterMode is FilterMode.Statements) {
                applyFiltersClicked.onNext(AppliedFilters(filterMode, null, selectedTransactionFilter, selectedStatementFilter))
            } else {
                applyFiltersClicked.onNext(AppliedFilters(filterMode, selectedDateFilter, selectedTransactionFilter))
            }
        }
    }

    fun close() {
        hide()
    }

    fun open() {
        show()
    }

    /**
     * Hiding the subject stops callers from pushing their own values.
     */
    fun filtersUpdated(): Observable<AppliedFilters> =
            applyFiltersClicked.hide()

    fun setStatementMode() {
        filterMode = FilterMode.Statements
        datesRadioGroup.visibility = View.GONE
        fromDateContainer.visibility = View.GONE
        toDateContainer.visibility = View.GONE
        datesHeaderTextView.visibility = View.GONE
        statementsRadioGroup.visibility = View.VISIBLE
        statementsHeaderTextView.visibility = View.VISIBLE
        isFiltered = false
    }

    fun setTransactionsMode() {
        filterMode = FilterMode.Transactions
        statementsRadioGroup.visibility = View.GONE
        statementsHeaderTextView.visibility = View.GONE
        datesRadioGroup.visibility = View.VISIBLE
        fromDateContainer.visibility = View.VISIBLE
        toDateContainer.visibility = View.VISIBLE
        datesHeaderTextView.visibility = View.VISIBLE
        isFiltered = false
    }

    /**
     * first supplies the displayed options; second becomes the current selection that the next
     * statement click will deselect.
     */
    fun updateStatementFilters(statementFilters: Pair<List<StatementFilterType>, StatementFilterType>) {
        selectedStatementFilter = statementFilters.second
        statementsRadioGroup.setOptions(statementFilters.first)
    }

    private fun hide() {
        shown = false

        // Slides down by a full screen height over 350 ms, then turns invisible and GONE so it no
        // longer takes layout or touches.
        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight.toFloat()).apply {
            duration = 350
        }
        animator.onComplete {
            alpha = 0f
            visibility = View.GONE
        }
        animator.interpolator = FastOutSlowInInterpolator()
        animator.start()
    }

    private fun show() {
        shown = true

        visibility = View.VISIBLE
        // Jump below the screen first, then slide up into place
        val moveOffScreen = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y,
                screenHeight.toFloat()).apply {
            // The 1 ms move places the panel off-screen before alpha is raised, so it never
            // flashes at its old position.
            duration = 1
        }
        moveOffScreen.onComplete {
            alpha = 1f
        }
        val dropIn = ObjectAnimator.ofFloat(this,
                View.TRANSLATION_Y, 0f).apply {
            duration = 350
            interpolator = FastOutSlowInInterpolator()
        }

        val animatorSet = AnimatorSet()
        // Playing sequentially ensures the slide-up starts from the off-screen position.
        animatorSet.playSequentially(moveOffScreen, dropIn)
        animatorSet.start()
    }

    private fun showFromDateSelector() {
        // DatePickerDialog months run from zero, so one is subtracted here and added back in the
        // listeners; a monthValue of 3 opens the picker at month index 2.
        val dialog = DatePickerDialog(context, dateFromListener, customDateFilter.customStartDate.year,
                customDateFilter.customStartDate.monthValue - 1,
                customDateFilter.customStartDate.dayOfMonth)
        dialog.show()
    }

    private fun showToDateSelector() {
        val dialog = DatePickerDialog(context, dateToListener, customDateFilter.customEndDate.year,
                customDateFilter.customEndDate.monthValue - 1,
                customDateFilter.customEndDate.dayOfMonth)
        dialog.show()
    }

    private val dateFromListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val startDate = ZonedDateTime.of(year, month + 1, day, 0, 0, 0, 0, ZoneId.systemDefault())
        customDateFilter.customStartDate = startDate
        updateFromDateText()
        // Any picker confirmation enables apply, even if the same date is chosen again.
        mrpMoneyFilterApplyButton.isEnabled = true
    }

    private val dateToListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val endDate = ZonedDateTime.of(year, month + 1, day, 23, 59, 59, 999, ZoneId.systemDefault())
        customDateFilter.customEndDate = endDate
        updateToDateText()
        mrpMoneyFilterApplyButton.isEnabled = true
    }

    private fun updateToDateText() {
        // Only year, month and day are kept, so the label ignores the stored time and zone; the
        // format gives a two-digit day, abbreviated month and four-digit year.
        toDateTextView.text =
                LocalDate.of(customDateFilter.customEndDate.year, customDateFilter.customEndDate.monthValue,
                        customDateFilter.customEndDate.dayOfMonth).format(dateFormat)
    }

    private fun updateFromDateText() {
        fromDateTextView.text =
                LocalDate.of(customDateFilter.customStartDate.year, customDateFilter.customStartDate.monthValue,
                        customDateFilter.customStartDate.dayOfMonth).format(dateFormat)
    }
}
