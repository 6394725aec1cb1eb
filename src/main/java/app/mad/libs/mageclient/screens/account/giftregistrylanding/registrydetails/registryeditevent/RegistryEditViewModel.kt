/*
 * Runs the edit screen for an existing gift registry: it loads the registry when the view starts,
 * checks the form fields when save is pressed, and sends an update or delete request before
 * routing away. transform connects the input streams through one shared ErrorTracker and one
 * ActivityIndicator, so failures and busy state from loading, saving and deleting reach the same
 * errors and isBusy outputs. The loaded registry is held in a PublishSubject that both the save
 * chain and the share code output read, so a save needs a registry load to have emitted first. The
 * nested provider builds the view model from injected fields.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageplatform.util.date.toZonedDate
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * parameter supplies the registry id for update and delete, and is passed on as is to the
 * addresses route.
 */
class RegistryEditViewModel(
        private val parameter: RegistryDetailsParameter,
        private val router: RegistryEditRouter,
        private val giftRegistryUseCase: GiftRegistryUseCase,
        private val validation: ValidationUseCase,
        private val connectivity: ConnectivityUseCase
) : ViewModel<RegistryEditViewModel.Input, RegistryEditViewModel.Output> {

    data class Input(
            val viewStarted: Observable<RegistryDetailsParameter>,
            val savePressed: Observable<Unit>,
            val eventTypeUpdated: PublishSubject<String>,
            val eventNameUpdated: Observable<String>,
            val dateUpdated: PublishSubject<String>,
            val messageUpdated: Observable<String>,
            val addressClicked: Observable<Int>,
            val closeRegistry: Observable<Unit>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val registry: Observable<GiftRegistry>,
            val shareCode: Observable<String>,
            val eventNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val eventDateValid: Observable<FormValidationResult.FieldValidationResult>,
            val connected: Observable<Boolean>)

    /**
     * Subscribes the save, close and address chains into disposeBag, so they stay live until that
     * bag is disposed; only the returned streams are left for the view to subscribe to.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(true)
        val retrieveRegistry = PublishSubject.create<GiftRegistry>()
        /**
         * Shared because several subscribers use one press stream: both validations, through
         * emitOnAction, and the save chain.
         */
        val savePressed = input.savePressed.share()
        val connected = connectivity.isConnected()

        val eventType: Observable<String> = input.eventTypeUpdated.removeWhiteSpace().share()
        val eventName = input.eventNameUpdated
                .removeWhiteSpace()
                .share()

        val validateEventName = validation.validate(
                "Event Name",
                eventName.emitOnAction(savePressed),
                FormField.FieldType.Name)

        val eventDate = input.dateUpdated
                .removeWhiteSpace()
                .share()

        val validateEventDate = validation.validate(
                "Event Date",
                eventDate.emitOnAction(savePressed),
                FormField.FieldType.Name)
                .share()

        val message = input.messageUpdated
                .removeWhiteSpace()
                .share()

        /**
         * combineLatest emits only after all four fields have emitted at least once.
         * ValidatedFieldsCollector keeps the four strings in this order: type, name, date,
         * message. TrackRegistryUpdate destructures them by position, so changing this array order
         * would swap form values.
         */
        val updateFormData = Observable
                .combineLatest(
                        arrayOf(eventType, eventName, eventDate, message),
                        ValidatedFieldsCollector
                ).share()

        /**
         * The save gate is built from the event name result alone.
         */
        val allFormsAreValid: Observable<Boolean> = ValidationRx
                .sourcesValid(validateEventName)
                .share()

        /**
         * Each viewStarted emission fetches the registry by id and pushes the result into
         * retrieveRegistry, which feeds the save chain, the registry output and the share code.
         */
        input.viewStarted
                .flatMapSafe(errorTracker) {
                    giftRegistryUseCase
                            .getRegistryById(it.registryId)
                            .toObservable()
                }
                .bindTo(retrieveRegistry, disposeBag)

        /**
         * Order matters: a press goes on only when connected and the form is valid. It is then
         * paired with the latest form data and loaded registry. Because those come from
         * combineLatest, nothing can be paired until every field and the registry have emitted. A
         * successful update routes back.
         */
        savePressed
                .takeWhenConnected(connected)
                .takeWhenTrue(allFormsAreValid)
                .filter(SavePressedFilter)
                .takeLatestFrom(Observables.combineLatest(updateFormData, retrieveRegistry))
                .flatMapSafe(errorTracker, TrackRegistryUpdate(activityIndicator))
                .drive { router.goBack() }
                .disposedBy(disposeBag)

        /**
         * The delete result is kept only when true, and only then does the screen route to the
         * registries list.
         */
        input.closeRegistry
                .takeWhenConnected(connected)
                .flatMapSafe(errorTracker, TrackDelete(activityIndicator))
                .filter(CloseRegistryFilter)
                .drive {
                    router.goTo(RegistryEditRoute.GoBackToMyRegistries)
                }
                .disposedBy(disposeBag)


        input.addressClicked
                .drive {
                    router.goTo(RegistryEditRoute.GoToAddresses(parameter))
                }
                .disposedBy(disposeBag)

        /**
         * skip(1) drops the first value the indicator emits, so isBusy starts from the next
         * change.
         */
        val isBusy = activityIndicator.observe().skip(1)
        val errors: Observable<String> = errorTracker.observe().map(ErrorMessageMapper)
        val shareCode: Observable<String> = retrieveRegistry.map(RegistryIdMapper)

        return Output(
                isBusy,
                errors,
                retrieveRegistry,
                shareCode,
                validateEventName,
                validateEventDate,
                connected)
    }

    /**
     * Builds the update form from the positional field list and the loaded registry's address.
     * Street lines are joined with ", " (for example ["1 Main Rd", "Unit 2"] becomes "1 Main Rd,
     * Unit 2"). With no address, street is "" and country falls back to "ZA". The date text is
     * parsed with the pattern uuuu-MM-dd, so it must have a four-digit year, then month and day.
     * The update targets parameter.registryId, not the loaded registry's id.
     */
    private inner class TrackRegistryUpdate(private val activity: ActivityIndicator): (Pair<List<String>, GiftRegistry>) -> Observable<GiftRegistry> {
        override fun invoke(updateFormData: Pair<List<String>, GiftRegistry>): Observable<GiftRegistry> {
            val (eventType, eventName, eventDate, message) = updateFormData.first
            val countryId = updateFormData.second.address?.countryId ?: "ZA"
            val eventDateFormatted = eventDate.toZonedDate("uuuu-MM-dd")
            val address = updateFormData.second.address?.street?.joinToString(", ") ?: ""
            val form = CreateOrUpdateGiftRegistryForm(countryId, eventDateFormatted, address, eventType, message, eventName, "doorexpress", updateFormData.second.address?.id.toString())

            return giftRegistryUseCase
                    .updateGiftRegistry(parameter.registryId, form)
                    .toObservable().trackActivity(activity)
        }
    }

    /**
     * The incoming Boolean is ignored. Each call deletes parameter.registryId and reports the
     * outcome as a Boolean stream, tracked on the shared indicator.
     */
    private inner class TrackDelete(private val activity: ActivityIndicator): (Boolean) -> Observable<Boolean> {
        override fun invoke(delete: Boolean): Observable<Boolean> {
            return giftRegistryUseCase
                    .deleteGiftRegistry(parameter.registryId)
                    .trackActivity(activity)
                    .toBooleanObservable()
        }
    }

    /**
     * Dependencies arrive by field injection. They must be injected before viewModel is called, or
     * reading a lateinit field throws UninitializedPropertyAccessException.
     */
    class RegistryEditViewModelProvider @Inject constructor():
            ViewModelProvider<RegistryDetailsParameter, RegistryEditViewModel> {
        @Inject
        protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

        @Inject
        protected lateinit var validation: ValidationUseCase

        @Inject
        protected lateinit var router: RegistryEditRouter

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        override fun viewModel(param: RegistryDetailsParameter): RegistryEditViewModel {
            return RegistryEditViewModel(
                    param,
                    router,
                    giftRegistryUseCase,
                    validation,
                    connectivity)
        }
    }
}
