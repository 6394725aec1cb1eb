/*
 * Drives a movie voucher screen: it validates the email, voucher type and amount fields, shows the
 * MRP Money balance and the movie service list, and routes a valid purchase to payment. Each view
 * start fetches the movie services and the customer, and the customer decides whether a balance is
 * looked up. Each validation is fed from its field through emitOnAction with the shared purchase
 * clicks. A click goes on only when connected and the form is valid; it then takes the latest form
 * values, builds a VasParam and routes to the pay-account screen. Fetch errors go to one error
 * tracker, and customer and balance loading go to one busy indicator.
 */
package app.mad.libs.mageclient.screens.account.vas.movies

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.vas.VasParam

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MovieVoucherViewModel @Inject constructor() :

        ViewModel<MovieVoucherViewModel.Input, MovieVoucherViewModel.Output> {

   @Inject
   lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject
    protected lateinit var validation: ValidationUseCase
    @Inject
    lateinit var router: MovieVoucherRouter
    @Inject
    lateinit var customersUseCase: CustomersUseCase
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase
    @Inject
    lateinit var cartsUseCase: CartsUseCase

    /**
     * voucherType carries the selected option's text, which is later matched against service names
     * to find the sku.
     */
    data class Input(val viewStarted: Observable<Unit>,
                     val purchaseClicked: Observable<Unit>,
                     val amountToBePaid:Observable<String>,
                     val emailForNotification:Observable<String>,
                     val voucherType:Observable<String>)

     /**
      * Built only in formData, where voucherType is always SHOWMAX and selectedOption holds the
      * voucher type text.
      */
     private data class Form(val emailAddress: String,
                             val voucherAmount: String,
                            val voucherType: ValueAddedServicesInfo.VoucherType,
                     val selectedOption:String)


    data class Output(val mrpMoneyAccountBalance:Observable<String>,
                      val isBusy: Observable<Boolean>,
                      val errors: Observable<String?>,
                      val connected:Observable<Boolean>,
                      val amountTextValid:Observable<FormValidationResult.FieldValidationResult>,
                      val emailTextValid:Observable<FormValidationResult.FieldValidationResult>,
                      val voucherTypeValid:Observable<FormValidationResult.FieldValidationResult>,
                      val formValid:Observable<Boolean>,
                      val movieVoucherInfo:Observable<List<ValueAddedServicesInfo>>)


    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activity = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        /**
         * Shared so the three validations and the purchase pipeline subscribe to one upstream
         * click source.
         */
        val purchaseClicked = input.purchaseClicked.share()
        val emailTextInput = input.emailForNotification.removeWhiteSpace()
        val emailTextValid = validation.validate("Email Address", emailTextInput.emitOnAction(purchaseClicked), FormField.FieldType.Email).skip(1)

        val voucherTypeInput = input.voucherType.removeWhiteSpace()
        val voucherTypeValid = ValidationRx.notEmpty("Voucher type", voucherTypeInput.emitOnAction(purchaseClicked)).skip(1)

        val amountToBePaidInput = input.amountToBePaid.removeWhiteSpace()
        val amountTextValid = validation.validate("Amount", amountToBePaidInput.emitOnAction(purchaseClicked), FormField.FieldType.AmountRange).skip(1)

        /**
         * True only when all three field results pass; Output prefixes false so the form reads
         * invalid before any result arrives.
         */
        val formValid = ValidationRx.sourcesValid(*arrayOf(emailTextValid,amountTextValid,voucherTypeValid))
        val formData = Observable.combineLatest(arrayOf(emailTextInput, amountToBePaidInput, voucherTypeInput)) {
            it.filterIsInstance<String>().run {
                                    Form(
                                            emailAddress=get(0),
                                            voucherAmount= get(1),
                                            voucherType = ValueAddedServicesInfo.VoucherType.SHOWMAX,
                                            selectedOption = get(2)
                                    )
            }
        }


       /**
        * Errors are recorded in errorTracker and reach the view through Output.errors.
        */
       val serviceInfo= input.viewStarted.flatMapSafe {
           mrpMoneyUseCase.fetchVASMovies()
                   .trackError(errorTracker)
                   .toObservable()
       }


        val customer =
            input.viewStarted.flatMapSafe {
                // Failures are logged and tracked, then turned into completion, so a failed lookup
                // emits no customer and produces no balance rather than ending the stream.
                customersUseCase.getCustomer()
                    .logError()
                    .trackError(errorTracker)
                    .doOnError {
                        // An unauthorized session is signed out
                        val isAuthError = it.message?.toLowerCase()?.contains("customer isn't authorized") ?: false
                        // Auth failures are detected by a case-insensitive match on the error
                        // message, and logout errors are swallowed.
                        if (isAuthError == true) {
                            customersUseCase.logout().onErrorComplete().subscribe().disposedBy(disposeBag)
                        }
                    }
                    .trackActivity(activity)
                    .toMaybe()
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }.share()

        /**
         * Recomputes the balance whenever a view start or a customer arrives, using the latest of
         * each.
         */
        val getMrpMoneySummaryInfo= Observables.combineLatest(input.viewStarted,customer)
        val mrpMoneyAccountBalance= getMrpMoneySummaryInfo.flatMapSafe {
            val customerDetails = it.second
            // A balance is requested only for a non-blank account number with mrpMoneyLinked
            // exactly true; a null flag counts as unlinked.
            if (!customerDetails.mrpMoneyAccountNumber.isNullOrBlank() && customerDetails.mrpMoneyLinked == true) {
                mrpMoneyUseCase.getMrpMoneySummaryInfo().toMaybe().map { Nullable(it) }
                        .onErrorReturn { Nullable(null) }
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .map {
                            // A creditAvailable of 1234.5 gives "R1234.50" (String.format uses the
                            // default locale for the separator). A failed fetch or a missing field
                            // gives "Unavailable".
                            it.value?.accountSummary?.creditAvailable?.let { "R" + String.format("%.2f", it) } ?: "Unavailable"
                        }
            } else {
                Observable.just("Unavailable")
            }
        }.trackActivity(activity)

        /**
         * Clicks pass only while connected and while formValid is true, then pick up the latest
         * Form snapshot.
         */
        input.viewStarted.flatMapSafe {
            purchaseClicked
                    .takeWhenConnected(connected)
                    .takeWhenTrue(formValid)
                    .takeLatestFrom(formData)
                    .map{
                        // A comma is turned into a dot before parsing, so "50,00" becomes 50.0.
                        // The sku is "" when no service name equals selectedOption. blockingFirst
                        // holds the calling thread until serviceInfo emits.
                        VasParam(voucherType = it.voucherType,
                                amount = (it.voucherAmount.replace(',','.')).toDouble(),
                                emailAddress =  it.emailAddress,
                                sku =serviceInfo.map{ list ->
                                    list.firstOrNull{md -> md.name == it.selectedOption}?.sku?:""
                                }.blockingFirst(),
                                selectedOptions = "")
                    }
        }.drive {
            // Each mapped click routes once to the payment screen with its VasParam.
            router.goTo(MovieVoucherRoute.PayAccountRoute(it))
        }.disposedBy(disposeBag)

        /**
         * Each error is shown as its message, or its toString when the message is null.
         */
        return Output(
                mrpMoneyAccountBalance,
                activity.observe(),
                errorTracker.observe().map { it.message ?: it.toString() },
                connected,
                amountTextValid,
                emailTextValid,
                voucherTypeValid,
                formValid.startWith(false),
                serviceInfo

        )

    }


}
