/*
 * Shows the details of one insurance option chosen on an earlier screen, lets the user pick a plan
 * and activate it, and then reveals a success panel. The controller inflates the layout and
 * receives its view model provider by injection. In viewReady it builds the view model's Input
 * from the bundled parameter, the plan selections and the two button click streams. It then drives
 * each output stream into the bound views, with every subscription added to disposeBag. The option
 * code read from the bundle decides which returned option is displayed and tags every plan
 * selection.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsParameter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class InsuranceOptionDetailsViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Packs the parameter into a Bundle with bundleParam, so the primary constructor and viewReady
     * can read it back under the "InsuranceOptionsParameter" key.
     */
    constructor(param: InsuranceOptionsParameter) : this(bundleParam(param))

    /**
     * Set by component.inject in inflateView, so it must not be touched before the view is
     * inflated.
     */
    @Inject
    protected lateinit var viewModelProvider:
            InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider

    private val busyOverlay by bindView<ActivityOverlay>(R.id.mrp_money_landing_activity_overlay)
    private val errorOverlay by bindView<OverlayErrorView>(R.id.error_overlay)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.connection_error)

    private val appBar by bindView<AppToolBar>(R.id.app_bar)
    private val longDescriptionText by bindView<AppCompatTextView>(R.id.long_description_text)
    private val activateButton by bindView<StandardButton>(R.id.activate_button)
    private val optionsRadioGroup by bindView<RadioGroupInsuranceOption>(R.id.insurance_option_radio_group)

    private val successView by bindView<ConstraintLayout>(R.id.success_view)
    private val phoneNumberText by bindView<AppCompatTextView>(R.id.completion_text)
    private val keepShoppingButton by bindView<StandardButton>(R.id.keep_shopping_button)

    /**
     * Read once, at construction. If the bundle holds no parameter this is null, no option can
     * match in viewReady, and the error overlay is shown.
     */
    private val optionCode: String? =
            args.getParcelable<InsuranceOptionsParameter>("InsuranceOptionsParameter")?.code

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injecting before the view is returned means viewModelProvider is already set when
        // viewReady runs.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.insurance_option_details, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        val args = getArgs()

        val input = InsuranceOptionDetailsViewModel.Input(
                Observable.just(args.getParcelable<InsuranceOptionsParameter>("InsuranceOptionsParameter")),
                optionSelected(),
                activateButton.clicks(),
                keepShoppingButton.clicks()
        )

        phoneNumberText.setOnClickListener {
            launchToTelephone("0800000000")
        }

        // The !! throws if the bundle has no parameter, whereas optionCode reads the same key
        // null-safely.
        val output = viewModelProvider.viewModel(getArgs().getParcelable<InsuranceOptionsParameter>("InsuranceOptionsParameter")!!)
                .transform(input, disposeBag)

        // show data
        output.insuranceOptions.drive(
                onNext = { options ->
                    busyOverlay.hide()
                    val availableOption = options.find { it.code == optionCode }

                    if (availableOption == null) {
                        // Reached when the loaded list holds no option whose code equals
                        // optionCode, for example three options with none matching, or when
                        // optionCode is null.
                        errorOverlay.show("Could not find details for your selected option, please try again.")
                    } else {
                        appBar.setTitle(availableOption.title)
                        activateButton.setText(availableOption.activateButtonText)
                        optionsRadioGroup.setOptions(availableOption.planOptions)
                        // The long description is parsed as HTML, so its markup shows as styled
                        // text rather than raw tags.
                        longDescriptionText.setText(Html.fromHtml(availableOption.longDescription, Html.FROM_HTML_MODE_COMPACT))
                    }
                }).disposedBy(disposeBag)

        // show loading
        output.isButtonBusy.drive { it ->
            if (it) activateButton.busy() else activateButton.idle()
        }.disposedBy(disposeBag)


        //show error overlay
        output.errors.drive(
                onNext = {
                    busyOverlay.hide()
                    errorOverlay.show(it ?: "An error has occured, please try again.")
                }
        ).disposedBy(disposeBag)

        // show connection error
        output.connected.drive {
            // The edge error is visible while disconnected and hidden once the stream reports a
            // connection.
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)

        // show success view
        output.success.drive {
            // This only makes the success panel visible; nothing in this controller hides it
            // again.
            successView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

    }


    /**
     * The radio group's click listener is installed only when the view model subscribes. Each
     * click then emits optionCode, or "" when it is null, paired with the chosen plan, and the Int
     * index is ignored. The stream never completes.
     */
    private fun optionSelected(): Observable<Pair<String, MrpMoneyAvailableInsuranceProduct.PlanOption>> =
            Observable.create<Pair<String, MrpMoneyAvailableInsuranceProduct.PlanOption>> { observableEmitter ->
                optionsRadioGroup.setOnOptionClicked { planOption: MrpMoneyAvailableInsuranceProduct.PlanOption, _: Int ->
                    observableEmitter.onNext(Pair(optionCode ?: "", planOption))

                }
            }

}
