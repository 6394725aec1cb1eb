/*
 * Drives a screen that renames or deletes an existing order list. transform connects the view's
 * streams to B2BUseCase calls and to router navigation. A valid, connected tap on done either
 * updates the name or, if the name is unchanged, only navigates back. Delete removes the list,
 * then routes to the deleted screen. Both calls report failures through one shared ErrorTracker,
 * but only the rename drives the busy indicator.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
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
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import timber.log.Timber

class B2bEditListViewModel(
        private val param: B2bEditListParameter,
        private val b2BUseCase: B2BUseCase,
        private val validationUseCase: ValidationUseCase,
        private val router: B2bEditListRouter,
        private val connectivity: ConnectivityUseCase
) : ViewModel<B2bEditListViewModel.Input, B2bEditListViewModel.Output> {

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator()
        val isConnected = connectivity.isConnected()
        // Starting with the original name gives takeLatestFrom a value even if the user never
        // types. This stream uses the raw input, not the removeWhiteSpace result that is
        // validated.
        val name: Observable<String> = input.nameInput.startWith(param.orderListName)
        // Shared so the validation trigger and onNextTap use one upstream subscription to the done
        // button.
        val nextTap = input.doneClicked.share()

        val nameInput = input.nameInput.removeWhiteSpace().share()

        // Validation is tied to done taps through emitOnAction, so the result follows taps rather
        // than each keystroke.
        val nameValid = validationUseCase.validate("Name", nameInput.emitOnAction(nextTap), FormField.FieldType.Name)

        // A tap passes only if every source in ValidationRx.sourcesValid reports valid and
        // isConnected is true; otherwise it is dropped.
        val onNextTap = nextTap
                .takeWhenTrue(ValidationRx.sourcesValid(nameValid))
                .takeWhenConnected(isConnected)

        // An unchanged name skips the update call and just navigates back
        onNextTap.takeLatestFrom(name).flatMapSafe { listName: String ->
            if(listName == param.orderListName){
                // Emitting Unit lets drive still call router.goBack() without a network call.
                Observable.just(Unit)
            }else {
                // Mapped to Unit so both branches have the same type for flatMapSafe.
                b2BUseCase.updateName(param.orderListId, listName)
                        .toObservable()
                        .trackActivity(activityIndicator)
                        .trackError(errorTracker)
                        .map { Unit }
            }
        }.drive { router.goBack() }.disposedBy(disposeBag)

        // Emits nothing until viewStarted and nameInput have both emitted. For example, an
        // original name of "Weekly" with the same processed text gives false, while "Weekly2"
        // gives true.
        val changesMade = Observables.combineLatest(input.viewStarted, nameInput)
                .map { it.first.orderListName != it.second}

        // Unlike rename, delete is not gated by connectivity and is not tracked by the activity
        // indicator.
        input.deleteClicked
                .flatMapSafe { b2BUseCase.deleteOrderList(param.orderListId).andThen(Observable.just(Unit)).trackError(errorTracker) }
                .drive{
                    Timber.e("This reaches the driver")
                    router.goTo(B2bEditListRoute.RouteDeleted)
                }.disposedBy(disposeBag)

        val isBusy = activityIndicator.observe()

        val error: Observable<String> = errorTracker.observe().map { it.message ?: it.toString() }

        // Emits the original name once, for prefilling the field.
        val listName: Observable<String> = Observable.just(param.orderListName)

        return Output(isBusy, error, listName, nameValid, changesMade, isConnected)
    }

    /**
     * The fields are set by injection after construction, so provideViewModel must run only after
     * injection; a lateinit read before then throws UninitializedPropertyAccessException.
     */
    class B2bEditListViewModelProvider @Inject constructor(): ViewModelStore<B2bEditListParameter, B2bEditListViewModel> (){

        @Inject
        protected lateinit var b2BUseCase: B2BUseCase
        @Inject
        protected lateinit var connectivity: ConnectivityUseCase
        @Inject
        protected lateinit var router: B2bEditListRouter
        @Inject
        protected lateinit var validation: ValidationUseCase

        override fun provideViewModel(param: B2bEditListParameter): B2bEditListViewModel {
            return B2bEditListViewModel(
                    param,
                    b2BUseCase, validation, router, connectivity)
        }
    }

    /**
     * Streams supplied by the view; viewStarted carries the parameter used as the baseline for
     * changesMade.
     */
    data class Input(
            val viewStarted: Observable<B2bEditListParameter>,
            val doneClicked: Observable<Unit>,
            val deleteClicked: Observable<Unit>,
            val nameInput: Observable<String>
    )

    /**
     * Streams the view binds to; errors carries each tracked throwable's message, or its toString
     * when the message is null.
     */
    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val listName: Observable<String>,
            val listNameValid : Observable<FormValidationResult.FieldValidationResult>,
            val changesMade: Observable<Boolean>,
            val connected: Observable<Boolean>
    )

}
