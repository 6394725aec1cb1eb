/*
 * Connects a B2B dashboard screen's inputs to navigation and an order-list creation request, and
 * exposes busy, error, account-number and connectivity streams to the view. transform subscribes
 * the three action streams into the given dispose bag and builds the Output from a tracker and an
 * indicator created in that call. The nested provider builds the view model from injected
 * dependencies and a per-screen parameter.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe

import io.reactivex.Observable

import javax.inject.Inject

class B2bDashboardViewModel(
    private val param: B2bDashboardParameter,
    private val router: B2bDashboardRouter,
    private val b2bUseCase: B2BUseCase,
    private val connectivity: ConnectivityUseCase
) : ViewModel<B2bDashboardViewModel.Input, B2bDashboardViewModel.Output> {

    /**
     * Each call makes its own ErrorTracker and ActivityIndicator, so the returned isBusy and
     * errors streams reflect only the subscriptions made in this same call.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        // The indicator starts as not busy and turns busy only while a create request is tracked.
        val activityIndicator = ActivityIndicator(false)

        // The connectivity stream goes unchanged into Output.connected.
        val isConnected = connectivity.isConnected()

        input.createNewList
            .flatMapSafe { name ->
                // A blank name yields an empty result without creating a list
                if (name.isBlank()) {
                    Observable.just(Nullable(null))
                } else {
                    // A failed create is recorded in errorTracker and then turned into an empty
                    // result, so the outer createNewList stream keeps running and later names can
                    // still be submitted.
                    b2bUseCase.createOrderList(name)
                        .trackActivity(activityIndicator)
                        .toObservable()
                        .map { Nullable(it) }
                        .trackError(errorTracker)
                        .onErrorReturn { Nullable(null) }
                }
            }
            .trackError(errorTracker)
            .drive {
                // Only a created list navigates; blank names and failed creates end here without a route.
                it.value?.let { list ->
                    router.goTo(B2bDashboardRoute.NewListRoute(list.id))
                }
            }.disposedBy(disposeBag)

        // These taps route straight away, with no busy or error tracking.
        input.myOrderListsButton
            .drive {
                router.goTo(B2bDashboardRoute.MyOrderListsRoute)
            }.disposedBy(disposeBag)

        input.helpFaqButton
            .drive {
                router.goTo(B2bDashboardRoute.WebViewRoute(B2bHelpButton.FAQ))
            }.disposedBy(disposeBag)


        // errors uses each throwable's message, or its toString when the message is null;
        // b2bAccountNumber emits the parameter's card number once for each viewStarted event.
        return Output(
            isBusy = activityIndicator.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            b2bAccountNumber = input.viewStarted.flatMapSafe {
                Observable.just(param.b2bCardNumber)
            },
            connected = isConnected
        )
    }

    data class Input(
        val viewStarted: Observable<Unit>,
        val createNewList: Observable<String>,
        val myOrderListsButton: Observable<Unit>,
        val helpFaqButton: Observable<Unit>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val b2bAccountNumber: Observable<String>,
        val connected: Observable<Boolean>
    )

    /**
     * FAQ's url is the page that the help route opens in a web view.
     */
    enum class B2bHelpButton(val text: String, val url: String) {
        FAQ("faq", "https://www.homestore.example/en_za/youre-the-business")
    }

    class B2bDashboardViewModelProvider @Inject constructor() :
        ViewModelStore<B2bDashboardParameter, B2bDashboardViewModel>() {

        @Inject
        protected lateinit var b2bUseCase: B2BUseCase

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        @Inject
        protected lateinit var router: B2bDashboardRouter

        /**
         * The lateinit fields must be injected before this runs, or reading them throws
         * UninitializedPropertyAccessException.
         */
        override fun provideViewModel(param: B2bDashboardParameter): B2bDashboardViewModel {
            return B2bDashboardViewModel(
                param,
                router,
                b2bUseCase,
                connectivity
            )
        }
    }
}
