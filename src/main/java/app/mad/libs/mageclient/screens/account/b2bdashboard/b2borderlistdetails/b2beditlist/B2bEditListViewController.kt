/*
 * Shows the edit-list screen with a name field, a delete button, and a Done button in the app bar
 * that starts hidden. When the view is ready, it feeds the screen parameter, Done clicks, delete
 * clicks and name edits into the view model's transform. It then binds each output back to the
 * views and adds every subscription to disposeBag. Injection happens in inflateView, so
 * viewModelProvider is set before viewReady uses it.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withRightButton
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class B2bEditListViewController(args: Bundle) : ViewModelController(args) {
    @Inject
    protected lateinit var viewModelProvider: B2bEditListViewModel.B2bEditListViewModelProvider

    private val editNameInputField by bindView<StandardInputField>(R.id.edit_name_input_field)
    private val deleteButton by bindView<StandardButton>(R.id.delete_list_button)
    private val appBar by bindView<AppToolBar>(R.id.app_bar)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.activity_overlay)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    constructor(param: B2bEditListParameter) : this(bundleParam(param))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must run before viewReady, which reads the injected viewModelProvider.
        component.inject(this)
        // The Done button starts hidden (shown = false) and appears only once changesMade emits
        // true.
        return AppBarFrameContainer.inflate(R.layout.b2b_edit_list, container, false)
                .withTitle(title = "Edit List")
                .withRightButton(title = "Done", shown = false)
    }

    override fun viewReady() {
        super.viewReady()

        // The parameter is emitted once through Observable.just. It is read from args under the
        // same "B2bEditListParameter" key that the next statement uses to build the view model.
        val input = B2bEditListViewModel.Input(
                Observable.just(args.getParcelable<B2bEditListParameter>("B2bEditListParameter")),
                appBar.appBarRightButton.clicks(),
                deleteButton.clicks(),
                editNameInputField.textChanges()
        )
        // The !! throws if args holds no parcelable under that key, so the controller must be
        // built with a parameter.
        val output = viewModelProvider.viewModel(args.getParcelable<Parcelable>("B2bEditListParameter")!! as B2bEditListParameter).transform(input, disposeBag)

        output.listName.drive { editNameInputField.setText(it, true) }.disposedBy(disposeBag)
        // Runs on every changesMade value, so reverting the edits hides Done again whenever the
        // view model emits false.
        output.changesMade.drive {
            if (it) {
                appBar.showRightActionButton()
            } else {
                appBar.hideRightActionButton()
            }
        }.disposedBy(disposeBag)
        // Covers the screen with the busy overlay while the view model reports work in progress,
        // such as a save or delete.
        output.isBusy.drive {
            if (it) {
                busyOverlay.show()
            } else {
                busyOverlay.hide()
            }
        }.disposedBy(disposeBag)
        // Passes the inverse of connected to toggle, so a lost connection is handed over as true.
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)

        // Binds the listNameValid stream to the name field, using the same disposeBag as the other
        // bindings so they are all released together.
        editNameInputField.bindInTextValidation(output.listNameValid, disposeBag)
    }
}
