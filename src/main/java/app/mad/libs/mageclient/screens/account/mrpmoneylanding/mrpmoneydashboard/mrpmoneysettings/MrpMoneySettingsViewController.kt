/*
 * Shows the linked money account's ID number, account number, customer name, postal address and
 * phone, and offers a confirmed unlink. viewReady builds an Input from a one-off start event and
 * the confirmed unlink clicks, passes it to the view model's transform, and binds each output
 * stream to the views. The busy overlay is shown by isBusy and hidden by an arriving error or
 * account details, so those three streams share its visibility. Every subscription is added to
 * disposeBag.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneySettingsViewController : ViewModelController() {

    @Inject protected lateinit var viewModel: MrpMoneySettingsViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injects viewModel, which viewReady reads, so this must run before viewReady.
        component.inject(this)

        return AppBarFrameContainer.inflate(R.layout.mrp_money_settings, container, false)
            .withTitle("Mr Price Money Settings")
    }

    private val idInput: StandardInputField by bindView(R.id.id_input)
    private val accountInput: StandardInputField by bindView(R.id.account_input)
    private val unlinkAccountButton: StandardButton by bindView(R.id.unlink_account_button)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val addressContainer: LinearLayout by bindView(R.id.address_container)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    private val nameText: AppCompatTextView by bindView(R.id.address_name_text)
    private val streetText: AppCompatTextView by bindView(R.id.street_address_text)
    private val phoneText: AppCompatTextView by bindView(R.id.address_phone_text)

    override fun viewReady() {
        super.viewReady()

        // Each click opens a confirmation dialog, and only a Positive result emits Unit, so Cancel
        // or dismissal sends nothing to the view model.
        val unlinkAccount = unlinkAccountButton.clicks()
            .flatMapSafe {
                // context!! throws if no context is attached when a click arrives.
                DialogForResult.showDialog(context!!, DialogForResult.Config("Unlink Account",
                    "Are you sure you want to unlink your Money Account??",
                    "Unlink",
                    "Cancel"))
                    .filter { it is DialogForResult.Result.Positive }
                    .map { Unit }
                    .toObservable()
            }

        // viewReady is a single immediate Unit, giving the view model one start event per
        // viewReady call.
        val input = MrpMoneySettingsViewModel.Input(
            viewReady = Observable.just(Unit),
            unlinkAccountClicks = unlinkAccount
        )

        // transform gets the same disposeBag the bindings below use.
        val output = viewModel.transform(input, disposeBag)

        output.isBusy
            .drive {
                // Only true acts here; false leaves the overlay as it is, and the error and
                // details handlers hide it instead.
                if (it) {
                    errorView.hide()
                    busyOverlay.show()
                }
            }.disposedBy(disposeBag)

        output.errors
            .drive {
                busyOverlay.hide()
                // The overlay hides on every error emission, even a null one, but only a non-null
                // error reaches errorView.
                it?.let { errorView.show(it) }
            }.disposedBy(disposeBag)

        output.accountInfo
            .drive { details ->
                busyOverlay.hide()
                // The address block is made visible with the first details and is never hidden
                // again here.
                addressContainer.visibility = View.VISIBLE
                idInput.setFinalText(details.saIdNumber)
                accountInput.setFinalText(details.mrpMoneyAccount)

                val name = details.customerName
                val street = listOf(
                    details.postalAddressLine1,
                    details.postalAddressLine2,
                    details.postalAddressLine3,
                    details.postalAddressPostalCode
                )
                    .filterNot { it.isBlank() }
                    .joinToString(", ")
                val phone = details.mobileNumber

                nameText.text = name
                streetText.text = street
                phoneText.text = phone
            }.disposedBy(disposeBag)

        output.connected
            .drive {
                // The edge error is shown while connected is false and hidden while it is true.
                connectionErrorView.toggle(show = !it)
            }.disposedBy(disposeBag)
    }
}
