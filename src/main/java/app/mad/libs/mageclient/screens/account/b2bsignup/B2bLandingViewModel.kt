/*
 * Turns the landing screen's inputs into outputs. Each apply click routes to the application form,
 * and connectivity is passed straight through from the use case. The busy and error outputs are
 * read from an ActivityIndicator and an ErrorTracker created fresh on each transform call.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive

import io.reactivex.Observable

import javax.inject.Inject

class B2bLandingViewModel @Inject constructor() : ViewModel<B2bLandingViewModel.Input, B2bLandingViewModel.Output> {

    @Inject
    protected lateinit var router: B2bLandingRouter

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    data class Input(
            val viewStarted: Observable<Unit>,
            val applyClicked: Observable<Unit>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>
    )

    override fun transform(
            input: B2bLandingViewModel.Input,
            disposeBag: DisposeBag
    ): B2bLandingViewModel.Output {

        /**
         * These trackers are local to each call, so outputs from separate transform calls never
         * share their state.
         */
        val errorTracker = ErrorTracker()

        val activityTracker = ActivityIndicator(false)

        val connectivityListener = connectivity.isConnected()

        /**
         * Each click navigates, and the subscription lasts until the caller's dispose bag is
         * disposed.
         */
        input.applyClicked
                .drive { router.goTo(B2bLandingRoute.ApplicationFormRoute) }
                .disposedBy(disposeBag)

        return B2bLandingViewModel.Output(
                isBusy = activityTracker.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                connected = connectivityListener
        )
    }

}
