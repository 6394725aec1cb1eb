/*
 * Loads a gift registry by id for a summary screen and exposes it together with error text, a busy
 * flag and connectivity. Each view start and each refresh fetch the registry through the use case,
 * and both results feed one subject, so the screen sees a single registry stream. Failures from
 * either fetch go to a shared error tracker through flatMapSafe. A nested provider builds the view
 * model from injected dependencies and the screen's parameter.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegistrySummaryViewModel(
        private val parameter: RegistryDetailsParameter,
        private val router: RegistrySummaryRouter,
        private val giftRegistryUseCase: GiftRegistryUseCase,
        private val connectivity: ConnectivityUseCase
) : ViewModel<RegistrySummaryViewModel.Input, RegistrySummaryViewModel.Output> {


    /**
     * Started events carry the parameter whose registryId is loaded, while refresh events carry no
     * data and reuse the latest started parameter.
     */
    data class Input(
            val viewStarted: Observable<RegistryDetailsParameter>,
            val refresh: Observable<Unit>
    )

    data class Output(
            val errors: Observable<String>,
            val registry: Observable<GiftRegistry>,
            val isBusy: Observable<Boolean>,
            val connected: Observable<Boolean>
    )

    /**
     * Builds the outputs from the inputs, and the subscriptions made here are bound to the given
     * dispose bag.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(true)
        val connection = connectivity.isConnected()

        /**
         * A PublishSubject emits only to current subscribers, so a registry loaded before the view
         * subscribes to registry is not replayed.
         */
        val registryRelay = PublishSubject.create<GiftRegistry>()

        val registryStream = input.viewStarted
                .flatMapSafe(errorTracker) {
                    // Initial loads are not tracked by the activity indicator, so isBusy does not
                    // reflect them.
                    giftRegistryUseCase.getRegistryById(it.registryId).toObservable()
                }

        registryStream.bindTo(registryRelay, disposeBag)

        // A refresh reloads the registry of the latest started parameter, showing activity
        input.refresh
                .takeLatestFrom(input.viewStarted)
                .flatMapSafe(errorTracker) {
                    giftRegistryUseCase.getRegistryById(it.registryId)
                            .trackActivity(activityIndicator)
                            .toObservable()
                }.bindTo(registryRelay, disposeBag)

        return Output(
                errors =  errorTracker.observe().map { it.message ?: it.toString() },
                registry = registryRelay,
                isBusy = activityIndicator.observe().skip(1),
                connected = connection
        )
    }

    class RegistrySummaryViewModelProvider @Inject constructor() : ViewModelProvider<RegistryDetailsParameter, RegistrySummaryViewModel> {
        /**
         * These fields are filled by field injection after construction, and calling viewModel
         * before that throws because the lateinit properties are unset.
         */
        @Inject protected lateinit var connectivity: ConnectivityUseCase
        @Inject protected lateinit var giftRegistryUseCase: GiftRegistryUseCase
        @Inject protected lateinit var router: RegistrySummaryRouter

        override fun viewModel(param: RegistryDetailsParameter): RegistrySummaryViewModel =
                RegistrySummaryViewModel(param, router, giftRegistryUseCase, connectivity)
    }
}
