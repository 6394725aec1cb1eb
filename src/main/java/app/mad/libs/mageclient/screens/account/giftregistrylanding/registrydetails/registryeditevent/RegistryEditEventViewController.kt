/*
 * Runs the screen for editing an existing gift registry's event type, name, date, message and
 * address, and for closing the registry after a confirmation dialog. viewReady collects field
 * edits, subjects and button clicks into a RegistryEditViewModel.Input. It transforms that input
 * with a view model built for the RegistryDetailsParameter in args, then binds the outputs back to
 * the views. Loaded registry values are written into the fields and also pushed into the input
 * streams, so the view model receives the prefilled values as well as later edits.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookAdapter
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.DateInputField
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter

/**
 * The Bundle constructor is used to restore the screen; the parameter is read back from args under
 * the key "RegistryDetailsParameter".
 */
class RegistryEditEventViewController(args: Bundle) : ViewModelController(args) {

    @Inject
    protected lateinit var viewModelProvider: RegistryEditViewModel.RegistryEditViewModelProvider

    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val registryTypeEditText: StandardInputField by bindView(R.id.registry_type_edit_text)
    private val registryNameEditText: StandardInputField by bindView(R.id.registry_name_edit_text)
    private val registryDateEditText: DateInputField by bindView(R.id.event_date_edit_text)
    private val registryMessageEditText: StandardInputField by bindView(R.id.registry_message_edit_text)
    private val addressRecycler: RecyclerView by bindView(R.id.address_recycler)
    private val busyOverlay: ActivityOverlay by bindView(R.id.registry_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val closeRegistryButton: StandardButton by bindView(R.id.close_registry_button)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)


    /**
     * Packs the parameter into the Bundle that the primary constructor takes.
     */
    constructor(param: RegistryDetailsParameter) : this(bundleParam(param))

    /**
     * These subjects carry values that the widgets' text changes do not provide: the frozen type
     * field, the date picker's choice, and the name and message loaded from the registry.
     */
    private val eventTypeSubject = PublishSubject.create<String>()
    private val dateSubject = PublishSubject.create<String>()
    private val eventNameSubject = PublishSubject.create<String>()
    private val eventMessageSubject = PublishSubject.create<String>()
    private val addressAdapter = AddressBookAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here because viewReady depends on viewModelProvider.
        component.inject(this)
        return AppBarFrameContainer
                .inflate(R.layout.registry_edit_event, container, false)
                .withTitle("Edit Registry Details")
    }

    override fun viewReady() {
        super.viewReady()
        appBar.setRightActionButton("Save", true)
        addressRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addressRecycler.adapter = addressAdapter
        // Starts with an empty list until a registry with an address is loaded.
        addressAdapter.updateAddressList(listOf())

        registryTypeEditText.setCustomIcon(R.drawable.arrow_down)
        // The type can't be edited here; it is set only from the loaded registry through
        // setFinalText.
        registryTypeEditText.setFrozen(true)
        // Stops the picker from offering dates before today.
        registryDateEditText.minDate = DateInputField.today
        registryDateEditText.setDateSelectedListener {
            // Picked dates go through toString, while the loaded date is pushed in yyyy-MM-dd
            // form; both feed the same dateUpdated stream.
            dateSubject.onNext(it.toString())
        }
        // Emits only when the user confirms closing the registry
        val confirm = closeRegistryButton.clicks().flatMapSafe {
            // context!! throws if the controller has no context when the button is clicked. Cancel
            // produces no Positive result, so the filter drops it, and map {} turns a confirmation
            // into a plain signal.
            DialogForResult.showDialog(context!!,
                    DialogForResult.Config(
                            title = "Delete Registry",
                            message = "Are you sure you want to close this registry?",
                            positive = "Close",
                            negative = "Cancel"
                    )
            ).filter { it is DialogForResult.Result.Positive }.map {}.toObservable()
        }

        // viewStarted emits the parameter once; the !! further down throws if args does not hold
        // it.
        RegistryEditViewModel.Input(viewStarted = Observable.just(args.getParcelable("RegistryDetailsParameter")),
                savePressed = appBar.appBarRightButton.clicks(),
                eventTypeUpdated = eventTypeSubject,
                eventNameUpdated = registryNameEditText.textChanges().mergeWith(eventNameSubject),
                dateUpdated = dateSubject,
                messageUpdated = registryMessageEditText.textChanges().mergeWith((eventMessageSubject)),
                addressClicked = addressAdapter.addressSelected(),
                closeRegistry = confirm)
            .let { viewModelProvider.viewModel(args.getParcelable<RegistryDetailsParameter>("RegistryDetailsParameter")!!).transform(it, disposeBag) }
            .run {
                // Binds the validity streams from the view model to the name and date fields.
                registryNameEditText.bindInTextValidation(eventNameValid, disposeBag)
                registryDateEditText.bindInTextValidation(eventDateValid, disposeBag)
                // Each registry emission hides the busy overlay and overwrites all fields, so any
                // edits made before it arrives are replaced.
                registry.drive {
                    busyOverlay.hide()
                    registryMessageEditText.setText(it.message)
                    // Pushing the loaded message into the merged stream means messageUpdated holds
                    // a value before the user types anything.
                    eventMessageSubject.onNext(it.message)
                    registryTypeEditText.setFinalText(it.registryType)
                    eventTypeSubject.onNext(it.registryType)
                    registryNameEditText.setText(it.title)
                    eventNameSubject.onNext(it.title)
                    // The date is shown day-first (dd/MM/yyyy) but sent to the view model in ISO
                    // order (yyyy-MM-dd); a null date leaves both the field and the stream
                    // unchanged.
                    it.date?.let {
                        registryDateEditText.setText(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(it))
                    }
                    it.date?.let {
                        dateSubject.onNext(DateTimeFormatter.ofPattern("yyyy-MM-dd").format(it))
                    }
                    // A null address keeps the adapter's current list, which is empty on first
                    // load.
                    it.address?.let {
                        addressAdapter.updateAddressList(listOf(it))
                    }
                } disposedBy disposeBag
                // Hides the busy overlay before showing the error so that the error is not
                // covered.
                errors.drive {
                    busyOverlay.hide()
                    errorOverlay.show(it)
                } disposedBy disposeBag
                isBusy.drive { busyOverlay.toggle(it) } disposedBy disposeBag
                // The edge error view is shown only while connected is false.
                connected.drive { connectionErrorView.toggle(!it) } disposedBy disposeBag
            }
    }
}
