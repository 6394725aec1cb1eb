/*
 * Drives a credit-limit increase form: it loads the customer when the view starts, validates six
 * text fields when submit is clicked, and sends the request once the device is connected and the
 * form is valid. `transform` builds every stream. Each field is passed through `removeWhiteSpace`,
 * validated on submit and merged into one ordered list. One `ErrorTracker` and one
 * `ActivityIndicator` per call feed `errors` and `isBusy`. `customerBusySubject` lives on the
 * instance, so it is shared across `transform` calls and is never set back to true.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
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
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapToUnit
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Dependencies are field-injected `lateinit` properties, so `transform` must run only after
 * injection has set them; otherwise the first access throws.
 */
class MrpMoneyApplyCreditDetailsViewModel @Inject constructor() : ViewModel<MrpMoneyApplyCreditDetailsViewModel.Input, MrpMoneyApplyCreditDetailsViewModel.Output> {

  /**
   * Streams from the view; the six text streams carry the raw field contents before whitespace
   * handling.
   */
  data class Input(
      val viewStarted: Observable<Unit>,
      val phoneNumber: Observable<String>,
      val gross: Observable<String>,
      val other: Observable<String>,
      val deductions: Observable<String>,
      val expenses: Observable<String>,
      val debt: Observable<String>,
      val submitClicked: Observable<Unit>,
      val keepShoppingClicked: Observable<Unit>
  )

  /**
   * Streams the view binds to; each `*Valid` stream reports one field's validation result.
   */
  data class Output(
      val isBusy: Observable<Boolean>,
      val errors: Observable<String>,
      val connected: Observable<Boolean>,
      val customerDetails: Observable<Customer>,
      val phoneNumberValid: Observable<FormValidationResult.FieldValidationResult>,
      val grossValid: Observable<FormValidationResult.FieldValidationResult>,
      val otherValid: Observable<FormValidationResult.FieldValidationResult>,
      val deductionsValid: Observable<FormValidationResult.FieldValidationResult>,
      val expensesValid: Observable<FormValidationResult.FieldValidationResult>,
      val debtValid: Observable<FormValidationResult.FieldValidationResult>,
      val customerBusy: Observable<Boolean>,
      val success: Observable<Unit>
  )

  @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
  @Inject protected lateinit var customersUseCase: CustomersUseCase
  @Inject protected lateinit var connectivity: ConnectivityUseCase
  @Inject protected lateinit var router: MrpMoneyApplyCreditDetailsRouter
  @Inject protected lateinit var validation: ValidationUseCase

  // Stays true until the customer has either loaded or failed to load.
  internal val customerBusySubject = BehaviorSubject.createDefault(true)

  /**
   * Call once per binding; each call creates a fresh error tracker and activity indicator.
   */
  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    val connected = connectivity.isConnected()

    val errorTracker = ErrorTracker()
    val activityIndicator = ActivityIndicator(false)

    // `share` lets the six `emitOnAction` calls and `formSubmitted` use one upstream subscription
    // to the click source instead of one each.
    val submitClicked = input.submitClicked.share()

    // Each view start runs one customer fetch on the io scheduler. A failure is recorded in
    // `errorTracker` and then dropped through `toMaybe`/`onErrorComplete`, so the stream survives.
    // For example, a network failure puts its message on `errors`, turns `customerBusy` false, and
    // emits nothing on `customerDetails` for that start.
    val customerDetails = input.viewStarted.flatMapSafe {
      val customerObservable = customersUseCase.getCustomer().trackError(errorTracker)
      customerObservable
          .doOnError { customerBusySubject.onNext(false) }
          .doAfterSuccess { customerBusySubject.onNext(false) }
          .toMaybe()
          .onErrorComplete()
          .subscribeOn(Schedulers.io())
          .toObservable()
    }

    val phoneNumber = input.phoneNumber.removeWhiteSpace()
    // Only the phone number gets a format check; the five amounts below are checked only as
    // non-empty strings.
    val phoneNumberValid = validation.validate("Phone number", phoneNumber.emitOnAction(submitClicked), FormField.FieldType.PhoneNumber)

    val gross = input.gross.removeWhiteSpace()
    val grossValid = validation.validate("Gross", gross.emitOnAction(submitClicked), FormField.FieldType.NonEmptyString)
    val other = input.other.removeWhiteSpace()
    val otherValid = validation.validate("other", other.emitOnAction(submitClicked), FormField.FieldType.NonEmptyString)
    val deductions = input.deductions.removeWhiteSpace()
    val deductionsValid = validation.validate("deductions", deductions.emitOnAction(submitClicked), FormField.FieldType.NonEmptyString)
    val expenses = input.expenses.removeWhiteSpace()
    val expensesValid = validation.validate("expenses", expenses.emitOnAction(submitClicked), FormField.FieldType.NonEmptyString)
    val debt = input.debt.removeWhiteSpace()
    val debtValid = validation.validate("debt", debt.emitOnAction(submitClicked), FormField.FieldType.NonEmptyString)

    // Combines the six field results into the single flag that gates submission.
    val formValid = ValidationRx.sourcesValid(
        phoneNumberValid,
        grossValid,
        otherValid,
        deductionsValid,
        expensesValid,
        debtValid
    )

    // `combineLatest` emits only after every field has emitted at least once. The list keeps the
    // order phone, gross, other, deductions, expenses, debt, and the indexes in
    // `creditLimitIncrease` depend on that order.
    val form = Observable.combineLatest(arrayOf(
        phoneNumber,
        gross,
        other,
        deductions,
        expenses,
        debt)
    ) { result -> result.filterIsInstance<String>() }

    // A click passes only when connectivity reports connected and `formValid` is true; any other
    // click is dropped.
    val formSubmitted = submitClicked
        .takeWhenConnected(connected)
        .takeWhenTrue(formValid)

    // Amounts that cannot be parsed are sent as 0.
    val creditPurchaseSuccess = formSubmitted.takeLatestFrom(form).flatMapSafe {
      // Index 0 is the phone string and indexes 1 to 5 are amounts. "1500" is sent as 1500, while
      // "1500.50" or "1,500" is sent as 0.
      mrpMoneyUseCase.creditLimitIncrease(it[0], it[1].toIntOrNull() ?: 0, it[2].toIntOrNull() ?: 0,
                                          it[3].toIntOrNull() ?: 0, it[4].toIntOrNull() ?: 0, it[5].toIntOrNull() ?: 0)
          .subscribeOn(Schedulers.io())
          .trackError(errorTracker)
          .trackActivity(activityIndicator)
          .toBooleanObservable()
          .onErrorResumeNext(Observable.empty())
    }

    input.keepShoppingClicked
        .drive {
          // Keep shopping leaves the flow by popping to the root route, whatever state the form is
          // in.
          router.goTo(MrpMoneyApplyCreditDetailsRoute.PopToRoot)
        }
        .disposedBy(disposeBag)

    // `errors` falls back to `toString` when a throwable has no message. `success` fires only for
    // requests whose result maps to true.
    return Output(
        isBusy = activityIndicator.observe(),
        errors = errorTracker.observe().map { it.message ?: it.toString() },
        connected = connected,
        customerDetails = customerDetails,

        phoneNumberValid = phoneNumberValid,
        grossValid = grossValid,
        otherValid = otherValid,
        deductionsValid = deductionsValid,
        expensesValid = expensesValid,
        debtValid = debtValid,
        customerBusy = customerBusySubject,
        success = creditPurchaseSuccess.filter { it }.mapToUnit()
    )
  }
}
