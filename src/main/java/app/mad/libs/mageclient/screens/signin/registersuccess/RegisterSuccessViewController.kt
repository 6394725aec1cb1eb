/*
 * Shows the registration-success screen and feeds button clicks, system back presses and
 * biometrics dialog results into RegisterSuccessViewModel, then renders its outputs. Injection
 * happens during inflation, before viewReady builds the Input and calls transform. Every
 * subscription is tied to disposeBag. The outputs drive the biometrics button's visibility and the
 * connection error view.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.biometrics.BiometricSaveResult
import app.mad.libs.mageclient.shared.biometrics.SaveBiometricsDialog
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import za.callelix.mrp.util.setVisibilityFromBoolean

class RegisterSuccessViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: RegisterSuccessViewModel

    private val goBackButton: StandardButton by bindView(R.id.register_success_go_back_button)
    private val biometricsButton: StandardButton by bindView(R.id.register_success_save_biometrics)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, before viewReady reads viewModel, or the lateinit property
        // would throw.
        component.inject(this)
        return inflater.inflate(R.layout.register_success, container, false)
    }

    override fun viewReady() {
        super.viewReady()
        logMetaEvent("fb_mobile_complete_registration")

        // Bridges the dialog's save result into the view model, because the dialog is shown from a
        // click listener outside the Rx chain.
        val saveBioSubject = PublishSubject.create<BiometricSaveResult>()
        biometricsButton.setOnClickListener {
            // With no context attached, the click is ignored and no dialog opens.
            context?.let {
                SaveBiometricsDialog.showDialog(it, saveBioSubject)
            }
        }

        // The button and system back are merged into one go-back stream, and the single Unit is
        // emitted once at setup.
        val input = RegisterSuccessViewModel.Input(
            Observable.merge(goBackButton.clicks(), backPresses()),
            Observable.just(Unit),
            saveBioSubject
        )

        val output = viewModel.transform(input, disposeBag)

        output.showBiometricsButton
            .drive {
                biometricsButton.setVisibilityFromBoolean(it)
            }
            .disposedBy(disposeBag)

        output.connected
            .drive {
                // The error view receives the negation of connected, so connected=false passes
                // true.
                connectionErrorView.toggle(!it)
            }
            .disposedBy(disposeBag)
    }
}
