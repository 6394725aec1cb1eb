/*
 * Collects a gift registry's event type, name, date and message and passes them as streams into
 * CreateGiftRegistryViewModel's transform, whose outputs drive field validation, the event-type
 * options, error overlays and the connection banner. Picking an event type or a date pushes values
 * through PublishSubjects. After the outputs are bound, the fields' current text is pushed through
 * those subjects so the view model also sees values already on screen. The Next button click
 * stream is the view model's signal to continue.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.convertDateString
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.DateInputField
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Dependencies are injected in inflateView, so viewModel is usable only from then on.
 */
class CreateGiftRegistryViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: CreateGiftRegistryViewModel

    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val busyOverlay: ActivityOverlay by bindView((R.id.activity_overlay))
    private val registryTypeEditText: StandardInputField by bindView(R.id.registry_type_edit_text)
    private val registryNameEditText: StandardInputField by bindView(R.id.registry_name_edit_text)
    private val registryDateEditText: DateInputField by bindView(R.id.event_date_edit_text)
    private val registryMessageEditText: StandardInputField by bindView(R.id.registry_message_edit_text)
    private val slider: SlideContainer by bindView(R.id.event_type_slide)
    private val eventTypeRecycler: RecyclerView by bindView(R.id.event_type_recycler)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val errorView: OverlayErrorView by bindView(R.id.error_overlay)

    private val eventAdapter = DropDownRecyclerAdapter()
    /**
     * PublishSubjects replay nothing, so a value pushed here reaches only observers already
     * subscribed.
     */
    private val eventTypeSubject = PublishSubject.create<String>()
    private val dateSubject = PublishSubject.create<String>()
    private val eventNameSubject = PublishSubject.create<String>()
    private val eventMessageSubject = PublishSubject.create<String>()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.create_gift_registry, container, false)
            .withTitle("Details")
    }

    override fun viewReady() {
        super.viewReady()

        appBar.setRightActionButton("Next", true)

        registryTypeEditText.setCustomIcon(R.drawable.arrow_down)
        // Frozen, so the type is chosen from the sliding list rather than typed; a tap opens the
        // slider.
        registryTypeEditText.setFrozen(true)
        registryTypeEditText.setOnClickListener {
            slider.show()
        }

        eventTypeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        eventTypeRecycler.adapter = eventAdapter

        eventAdapter.setOnOptionSelected { _, item ->
            eventTypeSubject.onNext(item)
            registryTypeEditText.setText(item)
            slider.hide(true)
        }

        // Dates before today cannot be picked.
        registryDateEditText.minDate = DateInputField.today
        registryDateEditText.setDateSelectedListener { date ->
            dateSubject.onNext(date.toString())
        }

        // Type choices reach the view model one second late. Name and message combine typed
        // changes with the values pushed in after binding.
        val output = viewModel.transform(CreateGiftRegistryViewModel.Input(
            viewStarted = Observable.just(Unit),
            nextPressed = appBar.appBarRightButton.clicks(),
            eventTypeUpdated = eventTypeSubject.delay(1, TimeUnit.SECONDS),
            eventNameUpdated = registryNameEditText.textChanges().mergeWith(eventNameSubject),
            dateUpdated = dateSubject,
            messageUpdated = registryMessageEditText.textChanges().mergeWith(eventMessageSubject)
        ), disposeBag)

        registryTypeEditText.bindInTextValidation(output.eventTypeValid, disposeBag)
        registryNameEditText.bindInTextValidation(output.eventNameValid, disposeBag)
        registryDateEditText.bindInTextValidation(output.eventDateValid, disposeBag)

        // These pushes come after transform and the validation bindings, so they reach only what
        // has subscribed by this point.
        eventNameSubject.onNext(registryNameEditText.getText())
        // The field shows day/month/year, and the value is reordered to year-month-day before it
        // is pushed.
        dateSubject.onNext(registryDateEditText.getText().convertDateString("dd/MM/yyyy", "yyyy-MM-dd"))
        eventMessageSubject.onNext(registryMessageEditText.getText())

        output.giftRegistryTypes
            .drive { eventTypes ->
                busyOverlay.hide()
                // Only each type's name is offered in the drop-down.
                eventAdapter.updateOptions(eventTypes.map { it.name })
                // Re-sends the type already in the field once the options arrive, so it is checked
                // against the loaded list.
                eventTypeSubject.onNext(registryTypeEditText.getText())
            }.disposedBy(disposeBag)

        output.errors
            .drive {
                // A failure also ends the busy state before the error overlay appears.
                busyOverlay.hide()
                errorView.show(it)
            }.disposedBy(disposeBag)

        output.connected
            .drive {
                // The edge error is shown while connected is false and hidden while it is true.
                connectionErrorView.toggle(!it)
            }.disposedBy(disposeBag)
    }
}
