/*
 * Turns the MRP Money dashboard's UI events into output streams. Navigation clicks go to the
 * router, and each viewReady loads the dashboard info. Filter updates fetch either a statement or
 * a date-ranged transaction list, depending on filter mode, and then drop rows by the sign of
 * their amount. PDF clicks pair with the latest filters to generate a document, which
 * PDFDownloader saves. One shared ActivityIndicator and one shared ErrorTracker feed isBusy and
 * errors for every request. transform reads injected lateinit fields, so it must only be called
 * after injection has run.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.content.Context

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyDashboardInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.AppliedFilters
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.FilterMode
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.TransactionFilterType
import app.mad.libs.mageclient.util.pdf.PDFDownloader

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter

class MrpMoneyDashBoardViewModel @Inject constructor(
) : ViewModel<MrpMoneyDashBoardViewModel.Input, MrpMoneyDashBoardViewModel.Output> {

    /**
     * Besides the event streams, it carries the Context that PDFDownloader needs to write PDF
     * files.
     */
    data class Input(
            val viewReady: Observable<Unit>,
            val settingsClicked: Observable<Unit>,
            val filterClicked: Observable<Unit>,
            val filtersUpdated: Observable<AppliedFilters>,
            val payAccountClicked: Observable<Unit>,
            val creditIncreaseClicked: Observable<Unit>,
            val errorCleared: Observable<Unit>,
            val downloadStatementPDF: Observable<Unit>,
            val downloadTransactionPDF: Observable<Unit>,
            val context: Context
    )

    /**
     * pdfDownloaded is the view model's own subject, not a derived stream. It emits after each
     * successful save, carrying the generated PDF content and the slash-free file name.
     */
    data class Output(
            val isBusy: Observable<Boolean>,
            val transactions: Observable<List<Transaction>>,
            val mrpMoneyDashboardInfo: Observable<MrpMoneyDashboardInfo>,
            val statementInfo: Observable<MrpMoneyStatement>,
            val transactionInfo: Observable<MrpMoneyTransactionInfo>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>,
            val pdfDownloaded: PublishSubject<Pair<String, String>>
    )

    // region Injections
    @Inject
    protected lateinit var connectivityUseCase: ConnectivityUseCase

    @Inject
    protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    protected lateinit var router: MrpMoneyDashBoardRouter

    // endregion

    private val pdfErrors: PublishSubject<String> = PublishSubject.create()
    /**
     * Filled from the save-success callbacks below and exposed as-is in Output.
     */
    private val pdfDownloaded: PublishSubject<Pair<String, String>> = PublishSubject.create()

    /**
     * Each call subscribes new pipelines into the given disposeBag, so every call adds another set
     * of subscriptions.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivityUseCase.isConnected()

        // A single indicator tracks the dashboard, statement, transaction and PDF requests, so
        // isBusy reflects all of them.
        val activityIndicator = ActivityIndicator(true)
        val errorTracker = ErrorTracker()

        // Used only to build PDF file names. The slashes this pattern produces are stripped before
        // saving, so dd/MM/yyyy ends up as the digits ddMMyyyy.
        val orderDisplayFormatter =
                DateTimeFormatter.ofPattern("dd/MM/yyyy")

        input.settingsClicked.drive { router.goTo(MrpMoneyDashBoardRoute.SettingsRoute) }.disposedBy(disposeBag)
        input.payAccountClicked.drive { router.goTo(MrpMoneyDashBoardRoute.PayAccountRoute) }.disposedBy(disposeBag)
        input.creditIncreaseClicked.drive { router.goTo(MrpMoneyDashBoardRoute.CreditIncreaseRoute) }.disposedBy(disposeBag)

        // Each viewReady emission starts a fresh dashboard fetch on the io scheduler. Its failures
        // go to errorTracker, not to this stream.
        val mrpMoneyDashboardInfoResults = input.viewReady
                .flatMapSafe {
                    mrpMoneyUseCase.getMrpMoneyDashboardInfo()
                            .toObservable()
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                }

        // Reacts only to filters in Statements mode. In that mode statementFilterType must be set,
        // because the !! throws inside the pipeline otherwise.
        val statementFilteredResults = input.filtersUpdated
                .filter { it.filterMode is FilterMode.Statements }
                .flatMapSafe { transformationFilters ->
                    mrpMoneyUseCase.getStatement(transformationFilters.statementFilterType!!.statementDate)
                            .toObservable()
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                            .map {
                                // The filter edits the returned statement's transaction list in
                                // place. Incoming removes negative amounts and Outgoing removes
                                // zero or positive ones, and a null amount counts as 0. For
                                // example, amounts [-50, 20, null] become [20, null] for Incoming
                                // and [-50] for Outgoing. Any other filter type, or a null list,
                                // leaves the data unchanged.
                                if (transformationFilters.transactionFilterType is TransactionFilterType.Incoming) {
                                    it.transactions?.removeAll { transaction ->
                                        (transaction.amount ?: 0.0) < 0.0
                                    }
                                } else if (transformationFilters.transactionFilterType is TransactionFilterType.Outgoing) {
                                    it.transactions?.removeAll { transaction ->
                                        (transaction.amount ?: 0.0) >= 0.0
                                    }
                                }
                                it
                            }
                }

        // This mirrors the statement pipeline for Transactions mode. It needs dateFilterType, and
        // after the !! it reads endDate without another check.
        val transactionsFilteredResults = input.filtersUpdated
                .filter { it.filterMode is FilterMode.Transactions }
                .flatMapSafe { transformationFilters ->
                    mrpMoneyUseCase.getUserTransactions(
                            transformationFilters.dateFilterType!!.startDate,
                            transformationFilters.dateFilterType.endDate
                    )
                            .toObservable()
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                            .map {
                                // Same sign rule as the statement filter: Incoming keeps amounts
                                // at or above 0 (null counted as 0), and Outgoing keeps the
                                // negative ones.
                                if (transformationFilters.transactionFilterType is TransactionFilterType.Incoming) {
                                    it.transactions?.removeAll { transaction ->
                                        (transaction.amount ?: 0.0) < 0.0
                                    }
                                } else if (transformationFilters.transactionFilterType is TransactionFilterType.Outgoing) {
                                    it.transactions?.removeAll { transaction ->
                                        (transaction.amount ?: 0.0) >= 0.0
                                    }
                                }
                                it
                            }
                }

        // Dismissing an error navigates back instead of only clearing the message.
        input.errorCleared
                .drive { router.goBack() }
                .disposedBy(disposeBag)

        // Each download click takes the most recent AppliedFilters. It only proceeds when those
        // filters are in Statements mode, so a click while Transactions mode is active does
        // nothing here.
        input.downloadStatementPDF.takeLatestFrom(input.filtersUpdated)
                .filter { it.filterMode is FilterMode.Statements }
                .flatMapSafe { transformationFilters ->
                    mrpMoneyUseCase.generateStatementsPDF(
                            transformationFilters.statementFilterType!!.statementDate.toString(),
                            transformationFilters.statementFilterType.statementDate
                    )
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .toObservable()
                            .map { Pair(it, transformationFilters.statementFilterType!!.statementDate.format(orderDisplayFormatter).toString()) }
                }.drive {
                    // The file name is the formatted statement date without slashes, which keeps
                    // it from being read as a path. Success reports the content and name through
                    // pdfDownloaded. Failure pushes a fixed message into pdfErrors, which is
                    // merged into errors.
                    PDFDownloader.getFileFromBase64AndSave(
                            input.context,
                            it.first,
                            it.second.replace("/", ""),
                            ".pdf",
                            { pdfDownloaded.onNext(Pair(it.first, it.second.replace("/", ""))) },
                            { pdfErrors.onNext("Could not download PDF at this time") }
                    )
                }.disposedBy(disposeBag)

        // A transactions PDF is generated for the start-to-end range, but the file is named after
        // the start date only.
        input.downloadTransactionPDF.takeLatestFrom(input.filtersUpdated)
                .filter { it.filterMode is FilterMode.Transactions }
                .flatMapSafe { transformationFilters ->
                    mrpMoneyUseCase.generateTransactionsPDF(
                            transformationFilters.dateFilterType!!.startDate.toString(),
                            transformationFilters.dateFilterType.startDate,
                            transformationFilters.dateFilterType.endDate
                    )
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .toObservable()
                            .map { Pair(it, transformationFilters.dateFilterType.startDate.format(orderDisplayFormatter).toString()) }
                }.drive {
                    // Same save-and-report step as for statements, keyed to the start date.
                    PDFDownloader.getFileFromBase64AndSave(
                            input.context,
                            it.first,
                            it.second.replace("/", ""),
                            ".pdf",
                            { pdfDownloaded.onNext(Pair(it.first, it.second.replace("/", ""))) },
                            { pdfErrors.onNext("Could not download PDF at this time") }
                    )
                }.disposedBy(disposeBag)

        // Shared across all tracked requests, so it stays busy while any of them is in flight.
        val isBusy = activityIndicator.observe()

        // Request errors show their message, or toString when the message is null. PDF save
        // failures arrive already as strings and are merged into the same stream.
        val errors = errorTracker.observe()
                .map { it.message ?: it.toString() }
                .mergeWith(pdfErrors)
                .map { it }

        // Emits one empty list and nothing more, because nothing else feeds this stream.
        val transactions = Observable.just(emptyList<Transaction>())

        // Arguments are positional. statementInfo receives the statement pipeline and
        // transactionInfo receives the transaction pipeline, so changing the field order in Output
        // would swap them.
        return Output(
                isBusy,
                transactions,
                mrpMoneyDashboardInfoResults,
                statementFilteredResults,
                transactionsFilteredResults,
                errors,
                connected,
                pdfDownloaded
        )
    }
}
