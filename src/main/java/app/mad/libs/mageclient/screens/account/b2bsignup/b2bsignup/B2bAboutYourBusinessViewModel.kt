/*
 * Turns the business-details step of a B2B sign-up into field validation results and, on a valid
 * Next press, a route to card delivery. When the view starts, it loads the business types and the
 * regions for country code "ZA". Both loads share one activity indicator and one error tracker.
 * Each text input has its whitespace removed and is validated against the Next presses. The chosen
 * type title becomes its loaded id, and the province is kept only if it matches a loaded region.
 * All eight values are then joined into one company form that the router receives.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * Dependencies come by field injection. Transform must therefore run only after injection, because
 * reading a lateinit field before it is set throws.
 */
class B2bAboutYourBusinessViewModel @Inject constructor() :
  ViewModel<B2bAboutYourBusinessViewModel.Input, B2bAboutYourBusinessViewModel.Output> {

  @Inject lateinit protected var router: B2bAboutYourBusinessRouter
  @Inject protected lateinit var validation: ValidationUseCase
  @Inject protected lateinit var b2BUseCase: B2BUseCase
  @Inject protected lateinit var customersUseCase: CustomersUseCase
  @Inject protected lateinit var connectivity: ConnectivityUseCase

  /**
   * Builds every stream for one view session. Only formDriver is tied to disposeBag here, so
   * navigation stops when the bag is disposed.
   */
  override fun transform(input: Input, disposeBag: DisposeBag): Output {

    val errorTracker = ErrorTracker()
    val activityIndicator = ActivityIndicator()
    val isConnected = connectivity.isConnected()

    // Shared so that the eight validators and the submit chain all see the same presses from one
    // upstream subscription.
    val nextButtonPressed = input.nextPressed.share()
    // Shared so that both loads hang off one subscription. Every emission starts both requests
    // again.
    val viewStarted = input.viewStarted.share()

    // Request failures go to errorTracker rather than the form. The list feeds both the Output and
    // the title-to-id lookup below.
    val businessTypes = viewStarted
      .flatMapSafe {
        b2BUseCase
          .getBusinessTypes()
          .trackActivity(activityIndicator)
          .toObservable()
          .trackError(errorTracker)
      }

    // A null regions field becomes an empty list. In that case provinceInput can only yield "".
    val regions = viewStarted
      .flatMapSafe {
        customersUseCase
          .getCountryRegions("ZA")
          .trackActivity(activityIndicator)
          .toObservable()
          .trackError(errorTracker)
      }
      .map { it.regions.orEmpty() }

    // Form validation
    val businessName = input.businessNameInput.removeWhiteSpace()
    // Every field validator drops its first result with skip(1), so validFrom and the Output see
    // only the results after it.
    val businessNameValid =
      validation.validate("Name", businessName.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name).skip(1)

    // Shared because the same title stream feeds both the id lookup and its validator.
    val businessType = input.businessTypeInput.removeWhiteSpace().share()
    // The id of the loaded type the chosen title names (the application sends the type's id), "" for none
    val businessTypeInput =
      Observables.combineLatest(businessTypes, businessType) { types, type ->
        types.find { b2BBusinessType -> b2BBusinessType.title == type }?.id?.toString() ?: ""
      }
    // This validates the typed title, not the looked-up id. A title that is absent from the loaded
    // types can pass here while the form still carries "".
    val businessTypeValid =
      validation.validate(
        "Type",
        businessType.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name
      ).skip(1)

    val vatNumber = input.vatNumberInput.removeWhiteSpace()
    // The trailing false is passed only here and for Address 2; the other six fields use the
    // default.
    val vatNumberValid =
      validation.validate("Vat Number", vatNumber.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name, false)
        .skip(1)

    val webPage = input.webPageInput.removeWhiteSpace()
    val webPageValid =
      validation.validate("Web Page", webPage.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name)
        .skip(1)

    val businessAddressInput1 = input.businessAddressInput1.removeWhiteSpace()
    val businessAddressInput1Valid =
      validation.validate("Address 1", businessAddressInput1.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name)
        .skip(1)

    val businessAddressInput2 = input.businessAddressInput2.removeWhiteSpace()
    val businessAddressInput2Valid =
      validation.validate("Address 2", businessAddressInput2.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name, false)
        .skip(1)

    val postalCode = input.postalCodeInput.removeWhiteSpace()
    val postalCodeValid =
      validation.validate("Postal Code", postalCode.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name).skip(1)

    // Shared because the same text feeds both the region match and the province validator.
    val province = input.provinceInput.removeWhiteSpace().share()
    // Keeps the typed province only when it matches one of the loaded regions
    val provinceInput = Observables.combineLatest(regions, province) { regions, currentProvince ->
      currentProvince.takeIf {
        // The match is exact and case-sensitive. With labels "Gauteng" and "Western Cape", typing
        // "Gauteng" yields "Gauteng", but "gauteng" yields "".
        regions.find {
          it.regionLabel == currentProvince
        }?.regionLabel == currentProvince
      } ?: ""
    }
    val provinceValid =
      validation.validate("Province", province.emitOnAction(nextButtonPressed),
        FormField.FieldType.Name).skip(1)

    // Submit
    val validFrom = ValidationRx.sourcesValid(businessNameValid, businessTypeValid, vatNumberValid,
      webPageValid, businessAddressInput1Valid, businessAddressInput2Valid, postalCodeValid,
      provinceValid)

    // This emits nothing until all eight sources have emitted once. Because the type and province
    // sources also wait on their loads, Next cannot reach the router before then.
    val companyValidated = Observable.combineLatest(
      arrayOf<ObservableSource<*>>(businessName, businessTypeInput, vatNumber, webPage,
        businessAddressInput1, businessAddressInput2, postalCode, provinceInput)
    ) { values ->
      B2BSignUpCompanyDataForm(
        values[0] as String,
        values[1] as String,
        values[2] as String,
        values[3] as String,
        values[4] as String,
        values[5] as String,
        values[6] as String,
        values[7] as String
      )
    }

    // A press goes on only through the validFrom gate. It then carries the latest company form to
    // the card delivery route.
    val formDriver =
      nextButtonPressed.takeWhenTrue(validFrom).takeLatestFrom(companyValidated).drive {
        router.goTo(B2bAboutYourBusinessRoute.CardDeliveryRoute(
          it))
      }

    formDriver.disposedBy(disposeBag)

    return Output(
      isBusy = activityIndicator.observe(),
      errors = errorTracker.observe().map { it.message ?: it.toString() },
      businessTypes = businessTypes,
      regions = regions,
      businessNameValid = businessNameValid,
      vatNumberValid = vatNumberValid,
      webPageValid = webPageValid,
      businessAddressInput1Valid = businessAddressInput1Valid,
      businessAddressInput2Valid = businessAddressInput2Valid,
      postalCodeValid = postalCodeValid,
      provinceValid = provinceValid,
      businessTypeValid = businessTypeValid,
      connected = isConnected
    )
  }

  /**
   * Streams supplied by the view. The text fields carry raw input and are trimmed of whitespace
   * inside transform.
   */
  data class Input(
    val viewStarted: Observable<Unit>,
    val businessNameInput: Observable<String>,
    val businessTypeInput: Observable<String>,
    val vatNumberInput: Observable<String>,
    val webPageInput: Observable<String>,
    val businessAddressInput1: Observable<String>,
    val businessAddressInput2: Observable<String>,
    val postalCodeInput: Observable<String>,
    val provinceInput: Observable<String>,
    val nextPressed: Observable<Unit>
  )

  /**
   * isBusy covers both loads through the shared indicator. connected passes the connectivity
   * stream through unchanged.
   */
  data class Output(
    val isBusy: Observable<Boolean>,
    val errors: Observable<String?>,
    val businessTypes: Observable<List<B2BBusinessType>>,
    val regions: Observable<List<Region>>,
    val businessNameValid: Observable<FormValidationResult.FieldValidationResult>,
    val vatNumberValid: Observable<FormValidationResult.FieldValidationResult>,
    val webPageValid: Observable<FormValidationResult.FieldValidationResult>,
    val businessAddressInput1Valid: Observable<FormValidationResult.FieldValidationResult>,
    val businessAddressInput2Valid: Observable<FormValidationResult.FieldValidationResult>,
    val postalCodeValid: Observable<FormValidationResult.FieldValidationResult>,
    val provinceValid: Observable<FormValidationResult.FieldValidationResult>,
    val businessTypeValid: Observable<FormValidationResult.FieldValidationResult>,
    val connected: Observable<Boolean>
  )
}
