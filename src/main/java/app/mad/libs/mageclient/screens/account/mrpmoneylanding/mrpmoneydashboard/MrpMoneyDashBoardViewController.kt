/*
 * Shows an account dashboard with the balance, the pay-by date, the instalment, a credit gauge,
 * and a list that switches between statement lines and recent transactions. The view model gets an
 * Input made of user events and local subjects, and it answers through Output streams. Those
 * streams fill two cached label-and-rows pairs, one for statements and one for transactions. The
 * tab view picks which pair the list and dropdown show. A PDF tap feeds one of two subjects,
 * chosen by the current tab. When the view model returns the document, it is written to a temp
 * file and opened in an external viewer.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyTabView.SelectedTab
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.StatementFilterType
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.animations.ProgressCrescent
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MrpMoneyDashBoardViewController :
    ViewModelController() {

    @Inject
    protected lateinit var viewModel: MrpMoneyDashBoardViewModel

    private val progressAnimation: ProgressCrescent by bindView(R.id.progress_animation)
    private val filterButton: FrameLayout by bindView(R.id.mrp_money_filter_button)
    private val transactionsRecycler: RecyclerView by bindView(R.id.transactions_recycler)
    private val filterView: MrpMoneyDashBoardFilterView by bindView(R.id.mrp_money_dashboard_filter_view)
    private val payAccountButton: StandardButton by bindView(R.id.pay_my_account_button)
    private val creditLimitIncreaseButton: StandardButton by bindView(R.id.credit_increase_button)
    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val filterDropdownText: TextView by bindView(R.id.filter_dropdown_text)
    private val balanceText: TextView by bindView(R.id.balance_text)
    private val payByText: TextView by bindView(R.id.pay_by_text)
    private val instalmentText: TextView by bindView(R.id.instalment_text)
    private val mrpMoneyTabView: MrpMoneyTabView by bindView(R.id.mrp_money_tab_view)
    private val busyOverlay: ActivityOverlay by bindView(R.id.mrp_money_dashboard_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.connection_error)
    private val edgeSuccessView: EdgeSuccessView by bindView(R.id.edge_success)


    /**
     * One adapter serves both tabs, and its rows are swapped whenever the tab or the data changes.
     */
    private val transactionsAdapter = TransactionsAdapter()

    /**
     * Holds the statement name and its numbered rows. It stays empty until the view model emits a
     * statement, so switching tabs before then shows a blank label and an empty list.
     */
    private var statementInfo: Pair<String, List<Transaction>> = Pair("", listOf())

    /**
     * Holds a date-range label and the latest transaction rows, rebuilt by updateTransactionInfo
     * each time data arrives.
     */
    private var transactionsInfo: Pair<String, List<Transaction>> = Pair("", listOf())

    /**
     * Both subjects are fed only by the PDF tap handler in viewReady, and they are passed to the
     * view model as inputs.
     */
    private val downloadStatementPDFSubject = PublishSubject.create<Unit>()
    private val downloadTransactionPDFSubject = PublishSubject.create<Unit>()


    /**
     * Starts on statements, and decides which download subject a PDF tap feeds.
     */
    private var selectedTab: SelectedTab = SelectedTab.STATEMENTS


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {

        // Injection must happen before viewReady touches viewModel, because the lateinit field
        // would throw otherwise.
        component.inject(this)

        return inflater.inflate(R.layout.mrp_money_dashboard, container, false)

    }

    override fun viewReady() {

        super.viewReady()

        appBar.showMenuButton()
        transactionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        transactionsRecycler.adapter = transactionsAdapter

        // Each tab change restores that tab's cached label and rows and puts the filter view in
        // the matching mode.
        mrpMoneyTabView.tabSelected().drive(onNext = { newTab ->
            if (newTab == SelectedTab.STATEMENTS) {
                selectedTab = SelectedTab.STATEMENTS
                filterDropdownText.text = statementInfo.first
                transactionsAdapter.updateTransactions(statementInfo.second)
                filterView.setStatementMode()
            } else {
                selectedTab = SelectedTab.TRANSACTIONS
                filterDropdownText.text = transactionsInfo.first
                transactionsAdapter.updateTransactions(transactionsInfo.second)
                filterView.setTransactionsMode()
            }
        }).disposedBy(disposeBag)

        // Fills the statement filter choices before any data arrives, using only the device clock.
        filterView.updateStatementFilters(generateStatementFilters())

        filterView.filtersUpdated().drive(onNext = {
            filterView.close()
        }).disposedBy(disposeBag)

        val retryPublishSubject = PublishSubject.create<Unit>()

        // Tapping OK on the error overlay emits on this subject, which reaches the view model as
        // errorCleared.
        errorOverlay.setOnOkClicked { retryPublishSubject.onNext(Unit) }

        // If no filter is applied yet, the filter panel opens, but the download event is still
        // emitted for the current tab.
        transactionsAdapter.pdfDownloadClicked().drive(onNext = {
            if (!filterView.isFiltered) {
                filterView.open()
            }
            if (selectedTab == SelectedTab.STATEMENTS) {
                downloadStatementPDFSubject.onNext(Unit)
            } else {
                downloadTransactionPDFSubject.onNext(Unit)
            }
        }).disposedBy(disposeBag)



        // The context!! call throws if the controller is not attached at this point.
        val input = MrpMoneyDashBoardViewModel.Input(
            viewReady = Observable.just(Unit),
            settingsClicked = appBar.menuButton.clicks(),
            filterClicked = filterButton.clicks(),
            filtersUpdated = filterView.filtersUpdated(),
            payAccountClicked = payAccountButton.clicks(),
            errorCleared = retryPublishSubject,
            creditIncreaseClicked = creditLimitIncreaseButton.clicks(),
            downloadStatementPDF = downloadStatementPDFSubject,
            downloadTransactionPDF = downloadTransactionPDFSubject,
            context = context!!
        )

        // The view model receives the same click stream through the input, and this extra
        // subscription only opens the panel locally.
        input.filterClicked.share().drive(onNext = {
            filterView.open()
        }).disposedBy(disposeBag)

        val output = viewModel.transform(input, disposeBag)

        output.isBusy.drive(onNext = {
            if (it) {
                busyOverlay.show()
            } else {
                busyOverlay.hide()
            }
        }).disposedBy(disposeBag)

        // New statement data always replaces the dropdown text and rows, even while the
        // transactions tab is selected.
        output.statementInfo.drive(onNext = {
            updateStatementInfo(it)
            filterDropdownText.text = statementInfo.first
            transactionsAdapter.updateTransactions(statementInfo.second)
        }).disposedBy(disposeBag)

        output.transactionInfo.drive(onNext = {
            updateTransactionInfo(it)
        }).disposedBy(disposeBag)

        output.pdfDownloaded.drive(onNext = {
            launchPDFViewer(it.first, it.second)
            edgeSuccessView.show()
        }).disposedBy(disposeBag)

        // Shared so that the text update and the delayed gauge update run from one upstream
        // subscription.
        val dashboardInfoObservable = output.mrpMoneyDashboardInfo.share()

        dashboardInfoObservable.drive(onNext = { info ->
            if (info.latestTransactions != null) {
                updateTransactionInfo(info.latestTransactions!!)
            }
            if (info.statement == null) {
                payByText.text = "N/A"
                instalmentText.text = "N/A"
            }
            info.statement?.let {
                updateStatementInfo(it)
                payByText.text = it.statementPayByDate
                instalmentText.text = String.format("R%.2f", it.instalmentAmount ?: 0F)
            }
            balanceText.text = String.format("R%.2f", info.accountSummary?.currentBalance ?: 0F)

        }).disposedBy(disposeBag)

        // The gauge receives credit available and credit limit half a second after the info
        // arrives, and a missing value becomes 0.
        dashboardInfoObservable.delay(500, TimeUnit.MILLISECONDS).drive(onNext = { info ->
            (progressAnimation).setAmounts(
                ((info.accountSummary?.creditAvailable ?: 0F)).toFloat(),
                ((info.statement?.creditLimit ?: 0F).toFloat())
            )
        }).disposedBy(disposeBag)

        output.connected.drive(onNext = { connected ->
            if (!connected) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }).disposedBy(disposeBag)

        // The busy overlay is hidden on any error so that it cannot stay up after a failed
        // request.
        output.errors.drive(onNext = {
            busyOverlay.hide()
            if (it == "Client not Authorized to make this request") {
                // Authorization errors are not shown in the error overlay.
                return@drive
            }
            errorOverlay.show(it)
        }).disposedBy(disposeBag)


    }

    /**
     * A back press first closes an open filter panel and consumes the event, and only otherwise
     * falls through to the default handling.
     */
    override fun handleBack(): Boolean {
        if (filterView.shown) {
            filterView.close()
            return true
        }
        return super.handleBack()
    }

    /**
     * The statement date is the 7th. Before the 7th of a month, the current statement is the 7th
     * of the previous month, and on or after it, the 7th of this month. For example, on day 3 the
     * list holds the 7th of last month and the two months before it. On day 15 it holds the 7th of
     * this month and the two before. The first entry is also returned as the default selection.
     */
    private fun generateStatementFilters(): Pair<List<StatementFilterType>, StatementFilterType> {
        val currentMonth = ZonedDateTime.now()

        val currentStatement: StatementFilterType = if (currentMonth.dayOfMonth < 7) {
            StatementFilterType(currentMonth.minusMonths(1).withDayOfMonth(7), true)
        } else {
            StatementFilterType(currentMonth.withDayOfMonth(7), true)
        }

        val statement1 = currentStatement.statementDate.minusMonths(1)
        val statement2 = currentStatement.statementDate.minusMonths(2)

        return Pair(
            listOf(
                currentStatement,
                StatementFilterType(statement1),
                StatementFilterType(statement2)
            ), currentStatement
        )
    }

    private fun updateStatementInfo(mrpMoneyStatement: MrpMoneyStatement) {
        // Rows are numbered from 1. A null amount becomes 0.00, and missing text fields become
        // empty strings. Because the currency sign goes after the minus, -12.5 turns into "-12.50"
        // and then "-R12.50", while 12.5 turns into "R12.50".
        val statementTransactions = mrpMoneyStatement.transactions?.mapIndexed { index, it ->
            val amount = String.format("%.2f", it.amount ?: 0.0)
            Transaction(
                index + 1,
                it.description ?: "",
                it.refNumber ?: "",
                if (amount.first() != '-') {
                    "R$amount"
                } else {
                    "-R${amount.substring(1)}"
                },
                it.transactionDate ?: ""
            )
        } ?: listOf()

        val statementInfo = Pair(
            mrpMoneyStatement.statementName ?: "",
            statementTransactions
        )

        // This only caches the pair, and the caller decides whether to push it to the list.
        this.statementInfo = statementInfo

    }

    private fun updateTransactionInfo(mrpMoneyTransactionInfo: MrpMoneyTransactionInfo) {
        // Rows are built the same way as statement rows, and a null transaction list gives an
        // empty list.
        val latestTransactions = mrpMoneyTransactionInfo.transactions?.mapIndexed { index, it ->
            val amount = String.format("%.2f", it.amount ?: 0.0)
            Transaction(
                index + 1,
                it.description ?: "",
                it.refNumber ?: "",
                if (amount.first() != '-') {
                    "R$amount"
                } else {
                    "-R${amount.substring(1)}"
                },
                it.transactionDate ?: ""
            )
        } ?: listOf()
        transactionsAdapter.updateTransactions(latestTransactions)
        // The label reads start date, a dash, then end date, each in day, short month and year
        // form.
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        this.transactionsInfo = Pair(
            "${formatter.format(mrpMoneyTransactionInfo.transactionsStartDate)} - ${formatter.format(
                mrpMoneyTransactionInfo.transactionsEndDate
            )}", latestTransactions
        )
        // Unlike statement updates, this always writes to the dropdown and list, whichever tab is
        // selected.
        filterDropdownText.text = transactionsInfo.first
        transactionsAdapter.updateTransactions(transactionsInfo.second)
    }

    private fun launchPDFViewer(base64PdfString: String, fileName: String) {
        // The payload is decoded with default Base64 flags. The bytes are written to a new file in
        // the temporary directory, and the prefix is always at least three characters, as
        // createTempFile requires.
        val pdfAsBytes = Base64.decode(base64PdfString, 0)

        val file = File.createTempFile("MRP" + fileName, ".pdf")
        val os = FileOutputStream(file)
        os.write(pdfAsBytes)
        os.flush()
        os.close()

        val target = Intent(Intent.ACTION_VIEW)
        // The file is exposed through a content URI from FileProvider rather than a file path, so
        // another app can open it.
        val apkURI =
            FileProvider.getUriForFile(context!!, "za.com.renlenia.provider", file)
        target.setDataAndType(apkURI, "application/pdf")
        // NO_HISTORY keeps the viewer out of the back stack, and the URI grant lets the receiving
        // app read the file. If no app can handle PDFs, startActivity will throw.
        target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(target)
    }

}
