/*
 * Turns the create-gift-registry form's input streams into field validation results and a
 * navigation step. Each view start triggers a fetch of the registry types. The typed event type is
 * matched against the latest fetched list to get its code. The type, name and date fields have
 * whitespace handling applied and are validated together with the next presses. The four form
 * values are combined so that a next press on a valid form can pass the latest values to the
 * router's address route. Connectivity and the fetched types go straight to the output.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry

import app.mad.libs.domain.entities.giftregistry.GiftRegistryType
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

/**
 * Uses field injection, so all four lateinit properties must be injected before transform is
 * called. Reading one earlier throws.
 */
class CreateGiftRegistryViewModel @Inject constructor() :
    ViewModel<CreateGiftRegistryViewModel.Input, CreateGiftRegistryViewModel.Output> {

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

    @Inject
    protected lateinit var validation: ValidationUseCase

    @Inject
    protected lateinit var router: CreateGiftRegistryRouter

    /**
     * Each text stream emits the field's current text as the user edits it. nextPressed emits once
     * per tap.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val nextPressed: Observable<Unit>,
        val eventTypeUpdated: Observable<String>,
        val eventNameUpdated: Observable<String>,
        val dateUpdated: Observable<String>,
        val messageUpdated: Observable<String>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val eventTypeValid: Observable<FormValidationResult.FieldValidationResult>,
        val eventNameValid: Observable<FormValidationResult.FieldValidationResult>,
        val eventDateValid: Observable<FormValidationResult.FieldValidationResult>,
        val giftRegistryTypes: Observable<List<GiftRegistryType>>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        /**
         * Shared so the three validations and the navigation chain all use one upstream
         * subscription to the taps.
         */
        val nextPressed = input.nextPressed.share()
        val connected = connectivity.isConnected()

        /**
         * A new fetch runs for each viewStarted emission. The type matching below uses whichever
         * list arrived most recently.
         */
        val giftRegistryTypes = input.viewStarted.flatMapSafe {
            giftRegistryUseCase.giftRegistryTypes().toObservable()
        }

        // The selected type name is resolved to its registry code, or "" when unknown
        val eventType = input.eventTypeUpdated
            .removeWhiteSpace()
            .withLatestFrom(giftRegistryTypes)
            .map { it.second.firstOrNull { giftRegistryType -> giftRegistryType.name == it.first }?.code ?: "" }
            .share()
        /**
         * eventType carries the resolved code rather than the typed name. A name missing from the
         * list is therefore validated as "".
         */
        val eventTypeValid = validation.validate("Event Type", eventType.emitOnAction(nextPressed), FormField.FieldType.Name)
        val eventName = input.eventNameUpdated
            .removeWhiteSpace()
            .share()
        val eventNameValid = validation.validate("Event Name", eventName.emitOnAction(nextPressed), FormField.FieldType.Name)
        val eventDate = input.dateUpdated
            .removeWhiteSpace()
            .share()
        val dateValid = validation.validate("Event Date", eventDate.emitOnAction(nextPressed), FormField.FieldType.Name)

        /**
         * combineLatest emits nothing until all four sources have emitted at least once.
         * Navigation stays idle until the message field has also produced a value.
         */
        val rawValues = Observable.combineLatest(
            arrayOf(eventType, eventName, eventDate, input.messageUpdated.removeWhiteSpace().share())
        ) { result ->
            val values = result.filterIsInstance<String>()
            // Order is fixed by the array: type code, name, date, message. The route below reads
            // the values back by these same indices.
            listOf(values[0], values[1], values[2], values[3])
        }
            .share()

        /**
         * The name, type and date results all feed this gate, so any of them shown as invalid
         * blocks navigation.
         */
        val formIsValid = ValidationRx.sourcesValid(eventNameValid, eventTypeValid, dateValid).share()

        /**
         * A tap reaches the router only when the form gate lets it through as true. It then
         * carries the most recent combined values, for example [code, name, date, message].
         */
        nextPressed
            .takeWhenTrue(formIsValid)
            .filter { it }
            .takeLatestFrom(rawValues)
            .drive { router.goTo(CreateGiftRegistryRoute.CreateRegistryAddress(
                it[0],
                it[1],
                it[2],
                it[3]
            )) }.disposedBy(disposeBag)

        /**
         * Errors are exposed as text, falling back to toString() when a throwable has no message.
         */
        return Output(
            isBusy = activityIndicator.observe(),
            errors = errorTracker.observe()
                .map { it.message ?: it.toString() },
            eventTypeValid = eventTypeValid,
            eventNameValid = eventNameValid,
            eventDateValid = dateValid,
            giftRegistryTypes = giftRegistryTypes,
            connected = connected
        )
    }

}
