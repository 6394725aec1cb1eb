/*
 * Sends each scanned string down one of three paths. A POS JSON payload from a signed-in user
 * becomes an identify request. Any other text from a signed-in user becomes a payment lookup. Any
 * scan from a user who is not signed in leads to sign-in. transform pairs each scan with the
 * sign-in status and shares that stream among the three branches. Every use case call reports to
 * one ActivityIndicator and one ErrorTracker, which feed the activity, error and
 * processingComplete outputs. Outcomes reach the view through the subjects and the merged error
 * stream.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.entities.payinstore.PaymentStatus
import app.mad.libs.domain.entities.scan.IdentifyRequest
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.PayInStoreUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.scantopay.scanner.identify.IdentifyModel

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ScanToPayViewModel @Inject constructor() : ViewModel<ScanToPayViewModel.Input, ScanToPayViewModel.Output> {

  private val startCameraSubject = PublishSubject.create<Unit>()
  /**
   * Fed by the JSON branch: a true result from sendPosQrCode goes to successfulPayment, and false
   * goes here.
   */
  private val unsuccessfulPayment = PublishSubject.create<Unit>()
  private val successfulPayment = PublishSubject.create<Unit>()
  /**
   * Carries user-facing text from the lookup branch and is merged into Output.error, so the view
   * reads these messages and tracked errors from one stream.
   */
  val invalidQrCodeSubject = PublishSubject.create<String>()

  @Inject
  lateinit var customersUseCase: CustomersUseCase

  @Inject
  lateinit var payInStoreUseCase: PayInStoreUseCase

  @Inject
  protected lateinit var router: ScanToPayRouter

  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    val activity = ActivityIndicator()
    val error = ErrorTracker()

    val scannedString = input.scanToPayAction.share()

    // Shared because three branches subscribe to it. Without share, each scan would call
    // getSignInStatus once per branch. Each item is a pair of the scanned string and the sign-in
    // status.
    val actions = scannedString
        .flatMapSafe { str -> customersUseCase.getSignInStatus().trackActivity(activity).trackError(error).map { Pair(str, it) } }
        .share()

    // json
    actions.filter { it.second == SignInStatus.SignedIn }
        .filter { processJson(it.first) != null }
        .flatMapSafe {
          // The filter above only tested the parse, so the string is parsed again here. The result
          // is non-null because the same string just passed that test.
          val json = processJson(it.first)
          customersUseCase.getCustomer()
              .trackActivity(activity)
              .trackError(error)
              .toObservable()
              .map { customer -> Pair(customer, json) }
        }
        .flatMapSafe {
          val customer = it.first
          val dataForSending = it.second

          // A missing customer id or first name falls back to an empty string, and so does any
          // missing POS field. Surname, mobile, email and account number are passed through
          // unchanged.
          payInStoreUseCase.sendPosQrCode(IdentifyRequest(
              magentoId = customer.id?.toString() ?: "",
              customerName = customer.firstname ?: "",
              customerSurname = customer.lastname,
              customerMobile = customer.telephone,
              customerEmailAddress = customer.email,
              accountNumber = customer.mrpMoneyAccountNumber,
              divisionId = dataForSending?.DivisionId ?: "",
              storeCode = dataForSending?.StoreCode ?: "",
              tillId = dataForSending?.TillId ?: "",
              sessionId = dataForSending?.SessionId ?: ""
          ))
              .trackActivity(activity)
              .trackError(error)
              .toObservable()
        }
        .drive(onNext = {
          if (it) successfulPayment.onNext(Unit) else unsuccessfulPayment.onNext(Unit)
        })
        .disposedBy(disposeBag)

    // not json
    actions.filter { it.second == SignInStatus.SignedIn }
        .filter { processJson(it.first) == null }
        .flatMapSafe { dataForSending ->

          // A healthy service looks the scanned reference up; otherwise a no-service payment comes
          // back.
          payInStoreUseCase.checkPaymentServiceStatus()
              .flatMapSafe(PaymentForReference(this, dataForSending.first))
              .trackActivity(activity)
              .trackError(error)
              .toObservable()
        }
        .drive(onNext = {
          when {
            // Order matters here. NewPayment routes to payment even when an error code is set, and
            // "No Service" is checked before the ERR plus "Invalid QR Code" pair. Only after that
            // does the status choose a message, and any unlisted status gets the generic invalid
            // text.
            it.paymentStatus is PaymentStatus.NewPayment -> router.goTo(ScanToPayRoute.Payment(it))
            it.errorCode?.contains("No Service") == true -> {
              invalidQrCodeSubject.onNext("The Payment Service is currently unavailable.")
            }
            it.errorCode?.contains("ERR") == true && it.errorMessage?.contains("Invalid QR Code") == true -> {
              invalidQrCodeSubject.onNext("We are unable to process this QR Code.")
            }
            else -> when (it.paymentStatus) {
              is PaymentStatus.InProgress -> invalidQrCodeSubject.onNext("We are busy processing this payment")
              is PaymentStatus.Cancelled -> invalidQrCodeSubject.onNext("This Payment has been cancelled")
              is PaymentStatus.Completed -> invalidQrCodeSubject.onNext("This Payment has already been completed")
              else -> invalidQrCodeSubject.onNext("This QR code is invalid.")
            }
          }
        })
        .disposedBy(disposeBag)

    // Every status other than SignedIn sends the user to sign in, whatever string was scanned.
    actions.filter { it.second != SignInStatus.SignedIn }
        .drive(onNext = {
          router.goTo(ScanToPayRoute.SignInToFetchAccount)
        })
        .disposedBy(disposeBag)

    // Shared because it feeds both processingComplete and the error output.
    val errors = error.observe().share()

    //processing complete state
    val processingComplete = Observable.merge(
        activity.observe().filter { !it }.map { },
        errors.map { },
    )

    return Output(
        activity = activity.observe(),
        startCamera = startCameraSubject,
        error = errors.map(ErrorMessage).mergeWith(invalidQrCodeSubject),
        processingComplete = processingComplete,
        successfulPayment = successfulPayment,
        unsuccessfulPayment = unsuccessfulPayment
    )
  }

  /**
   * Returns a model only when Gson can read the string into IdentifyModel and DivisionId, Type,
   * StoreCode, TillId and SessionId are all non-null. If the parse throws, the catch turns that
   * into null. For example, a JSON object missing only TillId yields null, so its scan takes the
   * lookup branch instead of the identify branch.
   */
  private fun processJson(str: String): IdentifyModel? =
      try {
        val gson = Gson()
        gson.fromJson(str, IdentifyModel::class.java).takeIf {
          it.DivisionId != null && it.Type != null && it.StoreCode != null && it.TillId != null && it.SessionId != null
        }
      } catch (e: Exception) {
        null
      }

  data class Input(
      val viewReady: Observable<Unit>,
      val scanToPayAction: Observable<String>
  )

  class Output(
      val activity: Observable<Boolean>,
      val startCamera: Observable<Unit>,
      val error: Observable<String>,
      val processingComplete: Observable<Unit>,
      val successfulPayment: PublishSubject<Unit>,
      val unsuccessfulPayment: PublishSubject<Unit>
  )

}
