/*
 * Turns the account screen's user-action streams into router navigation and into display streams
 * for the view. transform is meant to run once per screen binding. It loads the customer on each
 * view start, derives a formatted balance from that customer, and wires each action to an
 * AccountRoute, with most actions gated on sign-in status. One ErrorTracker and one
 * ActivityIndicator gather errors and busy state from the customer fetch, the B2B status lookup
 * and logout. Every internal subscription is added to the given disposeBag, so the bag's lifetime
 * bounds them.
 */
package app.mad.libs.mageclient.screens.account

import app.mad.libs.domain.entities.b2b.B2BStatus
import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.once
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.util.DateUtil
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class AccountViewModel @Inject constructor() : ViewModel<AccountViewModel.Input, AccountViewModel.Output> {

    companion object {
        /**
         * Shown as the balance when the summary fetch fails or yields no creditAvailable value.
         */
        const val unavailableString = "Unavailable"
    }

    /**
     * The injected fields must be set before transform runs; reading an unset lateinit field
     * throws UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject lateinit var b2BUseCase: B2BUseCase
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject lateinit var contentUseCase: ContentUseCase
    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: AccountRouter

    /**
     * These subjects are fields, not locals, so they outlive a single transform call. Being
     * PublishSubjects, they give late subscribers no earlier messages.
     */
    private val b2bErrorSubject: PublishSubject<String> = PublishSubject.create()
    private val signOutSuccessSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * mrpMoneyLinked is a BehaviorSubject because its current value is read synchronously at the
     * moment the mrpMoney action fires.
     */
    data class Input(val viewStarted: Observable<Unit>,
                val signInAction: Observable<Unit>,
                val ordersAction: Observable<Unit>,
                val mrpMoneyAction: Observable<Unit>,
                val wishlistAction: Observable<Unit>,
                val receiptAction: Observable<Unit>,
                val giftRegistryAction: Observable<Unit>,
                val b2bAction: Observable<Unit>,
                val storeFinderAction: Observable<Unit>,
                val settingsAction: Observable<Unit>,
                val termsAction: Observable<String>,
                val viewProfile: Observable<Unit>,
                val signOutAction: Observable<Unit>,
                val mrpMoneyLinked: BehaviorSubject<Boolean>,
                val chatAction: Observable<Unit>,
                val deepLinkToUrl: Observable<Pair<ContentType, Division>>,
                val notificationsAction: Observable<Unit>)

    /**
     * errors pairs each message with a flag that is false only for the exact
     * customer-not-authorized text built in transform.
     */
    data class Output(val customer: Observable<Customer>,
                 val version: Observable<String>,
                 val isBusy: Observable<Boolean>,
                 val isAccountBusy: Observable<Boolean>,
                 val errors: Observable<Pair<String, Boolean>>,
                 val connected: Observable<Boolean>,
                 val mrpMoneyAccountBalance: Observable<String>,
                 val b2bStatus: Observable<B2BStatus>,
                 val b2bErrors: PublishSubject<String>,
                 val openChat: Observable<Nullable<Customer>>,
                 val signOutSuccess: Observable<Unit>,
                 val singInStatus: Observable<SignInStatus>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val connected = connectivityUseCase.isConnected()

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator()

        // Failures are recorded in errorTracker and then swallowed by toMaybe().onErrorComplete(),
        // so a failed fetch emits nothing but later view starts still fetch. share() lets the many
        // downstream users reuse one fetch per start.
        val customer = input.viewStarted.flatMapSafe {
            customersUseCase.getCustomer().logError().trackError(errorTracker)
                    .doOnError { error ->
                        // Clear the local session once the backend no longer accepts it
                        val invalidCustomer = error.message?.toLowerCase()?.contains("customer isn't authorized") == true
                        // The match is a case-insensitive substring test. The logout runs
                        // fire-and-forget, ignores its own errors and is disposed with the bag.
                        if (invalidCustomer) customersUseCase.logout().onErrorComplete().subscribe().disposedBy(disposeBag)
                    }.trackActivity(activityIndicator).toMaybe().onErrorComplete().subscribeOn(Schedulers.io()).toObservable()
        }.share()

        val mrpMoneyAccountActivityIndicator = ActivityIndicator()
        // combineLatest emits when either source emits, so a later start can first pair with the
        // previous customer before the new one arrives.
        val mrpMoneyAvailableBalance = Observables.combineLatest(input.viewStarted, customer)
                .flatMapSafe {
                    PushWooshUtility.setFirstName(it.second.firstname ?: "")
                    // A null linked flag counts as not linked, as does a null or blank account
                    // number; both cases show "0" without a network call.
                    if (it.second.mrpMoneyAccountNumber.isNullOrBlank() || it.second.mrpMoneyLinked != true) {
                        return@flatMapSafe Observable.just("0")
                    }
                    // Errors become Nullable(null) and then unavailableString instead of reaching
                    // errorTracker. For example, creditAvailable 125.5 formats as "R125.50".
                    // String.format uses the default locale, which decides the decimal separator.
                    mrpMoneyUseCase.getMrpMoneySummaryInfo()
                            .toMaybe()
                            .map { Nullable(it) }
                            .onErrorReturn { Nullable(null) }
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .map { value ->
                                value.value?.accountSummary?.creditAvailable?.let {
                                    "R${String.format("%.2f", it.toDouble())}"
                                } ?: unavailableString
                            }
                }.trackActivity(mrpMoneyAccountActivityIndicator)

        // This same shared stream also becomes the b2bStatus output; it is subscribed again on
        // each signed-in B2B tap.
        val accountStatus = b2BUseCase.getAccountStatus().toObservable().share()

        // No sign-in check here; the route is reached directly.
        input.signInAction.drive { router.goTo(AccountRoute.SignInToFetchAccount) }.disposedBy(disposeBag)
        signedInCheckDrive(input.viewProfile, disposeBag) { router.goTo(AccountRoute.ProfileRoute) }
        signedInCheckDrive(input.ordersAction, disposeBag) { router.goTo(AccountRoute.MyOrdersRoute) }
        // The subject's current value is read at tap time; if it holds no value yet (null), the
        // link route is used.
        signedInCheckDrive(input.mrpMoneyAction, disposeBag) { if (input.mrpMoneyLinked.value == true)
            router.goTo(AccountRoute.MRPMoneyRoute)
        else
            router.goTo(AccountRoute.LinkMRPMoneyRoute)
        }
        signedInCheckDrive(input.wishlistAction, disposeBag) { router.goTo(AccountRoute.WishList) }
        signedInCheckDrive(input.receiptAction, disposeBag) { router.goTo(AccountRoute.ReceiptRoute) }

        // The gift registry and deep-link actions skip the sign-in check.
        input.giftRegistryAction.drive { router.goTo(AccountRoute.GiftRegistryRoute) }.disposedBy(disposeBag)
        input.deepLinkToUrl.drive { router.goTo(AccountRoute.DeeplinkContent(it.first, it.second)) }.disposedBy(disposeBag)

        // This branch and the next use opposite predicates to split B2B taps; a signed-out tap
        // goes to sign-in.
        input.b2bAction.takeWhenTrue(customersUseCase.getSignInStatus().map { it !is SignInStatus.SignedIn })
                .drive { router.goTo(AccountRoute.SignInToFetchAccount) }.disposedBy(disposeBag)

        // withLatestFrom drops the tap if customer has not emitted yet, for example after a failed
        // fetch.
        input.b2bAction.takeWhenTrue(customersUseCase.getSignInStatus().map { it is SignInStatus.SignedIn })
                .flatMapSafe { accountStatus.trackActivity(activityIndicator) }
                .trackError(errorTracker)
                .withLatestFrom(customer.map { it.b2bCardNumber ?: ""})
                .drive {
                    val account = it.first
                    val b2bCardNumber = it.second
                    if (account.isB2bAccount) {
                        // applicationStatus 0 reports a pending application and 1 opens the
                        // dashboard; any other value, such as 2, reports rejected or blocked.
                        when (account.applicationStatus) {
                            0 -> b2bErrorSubject.onNext("You have a pending B2B application")
                            1 -> router.goTo(AccountRoute.B2bDashboard(b2bCardNumber ?: ""))
                            else -> b2bErrorSubject.onNext("Your B2B account has been rejected or blocked")
                        }
                    } else {
                        router.goTo(AccountRoute.B2bLanding)
                    }
                }.disposedBy(disposeBag)

        // Logout errors go to errorTracker. Each result is held back 700 ms before the Pushwoosh
        // event and the success signal.
        input.signOutAction.flatMapSafe {
            customersUseCase.logout().toBooleanObservable()
                    .trackError(errorTracker)
                    .delay(700L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
        }.drive {
            // Tags the logout event with the current date and the Pushwoosh user id.
            val tagBundle = TagsBundle.Builder()
                    .putString("date", DateUtil.getCurrentDate())
                    .putString("user_id", Pushwoosh.getInstance().userId)
                    .build()
            PushWooshUtility.sendEvent("Log out", tagBundle)
            signOutSuccessSubject.onNext(Unit)
        }.disposedBy(disposeBag)

        input.storeFinderAction.drive { router.goTo(AccountRoute.StoreLocator) }.disposedBy(disposeBag)
        input.settingsAction.drive { router.goTo(AccountRoute.Settings) }.disposedBy(disposeBag)

        // A signed-in tap carries the latest customer, and is dropped if none has been loaded. A
        // signed-out tap carries Nullable(null). share() makes the router subscription below and
        // the view's openChat subscriber see the same taps.
        val openChat = Observable.merge(
                    input.chatAction.takeWhenTrue(customersUseCase.getSignInStatus().map { it is SignInStatus.SignedIn }).withLatestFrom(customer).map { Nullable(it.second) },
                    input.chatAction.takeWhenTrue(customersUseCase.getSignInStatus().map { it !is SignInStatus.SignedIn }).map{ Nullable<Customer>(null) }
            ).share()

        // Both branches route to LiveChat, whatever the customer value.
        openChat.drive {
            router.goTo(AccountRoute.LiveChat)
        }.disposedBy(disposeBag)

        // The emitted string is passed unchanged to WebViewRoute together with a fixed title.
        input.termsAction.drive {
            router.goTo(AccountRoute.WebViewRoute(it, "Terms & Conditions"))
        }.disposedBy(disposeBag)

        // Only the exact message "The current customer isn't authorized." maps to false; every
        // other message maps to true.
        return Output(customer,
                version = Observables.once("v 6.0.1.3099 (3099) PRD"),
                isBusy = activityIndicator.observe(),
                isAccountBusy = mrpMoneyAccountActivityIndicator.observe(),
                errors = errorTracker.observe().mapIfNotNull { it.message }.map { when(it) {
                    "The current customer isn't authorized." -> it to false
                    else -> it to true
                } },
                b2bStatus = accountStatus,
                b2bErrors = b2bErrorSubject,
                connected = connected,
                mrpMoneyAccountBalance = mrpMoneyAvailableBalance,
                openChat = openChat,
                signOutSuccess = signOutSuccessSubject,
                singInStatus = customersUseCase.getSignInStatus())
    }

    /**
     * For each tap, every value the sign-in status stream emits afterwards runs either function or
     * the sign-in redirect. A status stream that emits more than once can therefore navigate more
     * than once per tap.
     */
    private fun signedInCheckDrive(action: Observable<Unit>, disposeBag: DisposeBag, function: () -> Unit) {
        action.flatMapSafe { customersUseCase.getSignInStatus().map { it is SignInStatus.SignedIn } }
                .drive {
                if (it) {
                    function()
                } else {
                    router.goTo(AccountRoute.SignInToFetchAccount)
                }
            }.disposedBy(disposeBag)
    }
}
