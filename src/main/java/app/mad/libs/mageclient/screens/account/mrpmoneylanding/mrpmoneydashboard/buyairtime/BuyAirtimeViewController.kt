/*
 * Runs the screen for buying airtime or data from the account balance. viewReady sets up the
 * inputs, feeds their changes and several subjects into BuyAirtimeViewModel.transform, and then
 * renders its outputs. When the provider list arrives, setupProviders fills the provider dropdown.
 * Picking a provider sends its code to the view model and calls setupAmountOptions, which shows
 * either a free-text amount field or a dropdown of preset amounts. The radios call
 * updateRadioStatus, which records the type in selectedType and rebuilds the amount options for
 * the provider kept in selectedProvider.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime

import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardRadio
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BuyAirtimeViewController : ViewModelController() {

    /**
     * Filled by component.inject in inflateView, so it must not be read before the view is
     * inflated.
     */
    @Inject protected lateinit var viewModel: BuyAirtimeViewModel

    private val noteText: AppCompatTextView by bindView(R.id.note_text)
    private val creditAmtText: AppCompatTextView by bindView(R.id.credit_available_text)
    private val airtimeRadio: StandardRadio by bindView(R.id.airtime_radio)
    private val dataRadio: StandardRadio by bindView(R.id.data_radio)
    private val providerInputText: StandardInputField by bindView(R.id.provider_edit_text)
    private val amountInputText: StandardInputField by bindView(R.id.amount_edit_text)
    private val amountInputTextDropDown: StandardInputField by bindView(R.id.amount_edit_text_dropdown)
    private val providerRecycler: RecyclerView by bindView(R.id.provider_recycler)
    private val amountRecycler: RecyclerView by bindView(R.id.amount_recycler)
    private val providerSlider: SlideContainer by bindView(R.id.provider_slide)
    private val amountSlider: SlideContainer by bindView(R.id.amount_slide)
    private val purchaseButton: StandardButton by bindView(R.id.purchase_button)
    private val busyView: ActivityOverlay by bindView(R.id.busy_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val mobileNumberEditText: StandardInputField by bindView(R.id.mobile_edit_text)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Stays null until a provider is picked, so switching type before then only changes the radios
     * and the emitted type.
     */
    private var selectedProvider: AirtimeProviderInfo.AirtimeProvider? = null
    private val providerAdapter = DropDownRecyclerAdapter()
    private val amountAdapter = DropDownRecyclerAdapter()
    /**
     * PublishSubjects replay nothing, so they are passed to transform in viewReady before any
     * selection can emit on them.
     */
    private val providerSubject: PublishSubject<String> = PublishSubject.create<String>()
    private val amountSubject: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * The BehaviorSubject hands its latest range to the view model; null to null means no range
     * and reaches the view model as a pair of empty strings.
     */
    private val amountRangeSubject = BehaviorSubject.createDefault<Pair<String?, String?>>(null to null)
    /**
     * Starts as AIRTIME to match selectedType; the view model receives the enum name as the
     * service type.
     */
    private val airtimeTypeSubject = BehaviorSubject.createDefault(AirtimeType.AIRTIME)
    /**
     * Compared in updateRadioStatus so that amount options are rebuilt only when the type actually
     * changes.
     */
    private var selectedType = AirtimeType.AIRTIME

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {

        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.buy_airtime, container, false).withTitle("Buy Airtime or Data")
    }

    override fun viewReady() {
        super.viewReady()

        setupNoteText()
        // selectedType is already AIRTIME here, so this call only emits the type and sets both
        // radios without rebuilding amounts.
        updateRadioStatus(AirtimeType.AIRTIME)

        amountInputText.setOnDoneClicked { ViewUtil.hideKeyboard(view) }
        // This field and the provider field are frozen; tapping them opens their slide-up list,
        // and values are set only from list selections.
        amountInputTextDropDown.setFrozen(true)
        amountInputTextDropDown.setCustomIcon(R.drawable.arrow_down)
        amountInputTextDropDown.setOnClickListener { amountSlider.show() }
        amountRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        amountRecycler.adapter = amountAdapter

        providerInputText.setFrozen(true)
        providerInputText.setCustomIcon(R.drawable.arrow_down)
        providerInputText.setOnClickListener { providerSlider.show() }
        providerRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        providerRecycler.adapter = providerAdapter

        airtimeRadio.setOnSelected { updateRadioStatus(AirtimeType.AIRTIME) }
        dataRadio.setOnSelected { updateRadioStatus(AirtimeType.DATA) }

        // hide both amount fields after the first layout pass until a provider is chosen
        view!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the hiding run once; otherwise later layout
                // passes would hide an amount field again after a provider revealed it.
                view!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Both amount fields stay hidden until setupAmountOptions makes one of them
                // visible.
                amountInputText.visibility = View.GONE
                amountInputTextDropDown.visibility = View.GONE
            }
        })

        // The amount stream merges the dropdown's selected codes with the free-text field's
        // changes, so the view model sees whichever field is in use.
        val output = viewModel.transform(BuyAirtimeViewModel.Input(
                viewStarted = Observable.just(Unit),
                purchasePressed = purchaseButton.clicks(),
                mobileTextChanged = mobileNumberEditText.textChanges(),
                serviceType = airtimeTypeSubject.map { it.name },
                provider = providerInputText.textChanges(),
                amount = amountInputText.textChanges(),
                amountRangeSubject = amountRangeSubject.map { (it.first ?: "") to (it.second ?: "") },
                providerSubject = providerSubject,
                amountSubject = amountSubject.mergeWith(amountInputText.textChanges())
        ), disposeBag)


        mobileNumberEditText.bindInTextValidation(output.mobileTextValid, disposeBag)
        amountInputText.bindInTextValidation(output.amountTextValid, disposeBag)
        // Both amount fields share one validity stream, so only the visible one matters to the
        // user.
        amountInputTextDropDown.bindInTextValidation(output.amountTextValid, disposeBag)

        output.mrpMoneyAccountBalance.drive { creditAmtText.text = it }.disposedBy(disposeBag)
        // The busy overlay is hidden once providers load, or on an error.
        output.airtimeProviders.drive { setupProviders(it); busyView.hide() }.disposedBy(disposeBag)
        output.formValid.drive { purchaseButton.isEnabled = it }.disposedBy(disposeBag)
        // isBusy only toggles the button's own busy state; the overlay is handled by the provider
        // and error outputs.
        output.isBusy.drive { if (it) purchaseButton.busy() else  purchaseButton.idle() }.disposedBy(disposeBag)
        output.errors.drive { busyView.hide(); errorOverlay.show(it) }.disposedBy(disposeBag)
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)
    }

    private fun setupProviders(options: AirtimeProviderInfo) {

        // Labels are listed in provider order, so the clicked position indexes straight back into
        // options.providers.
        providerAdapter.updateOptions(options.providers.map { it.name })
        providerAdapter.setOnOptionSelected { position, selectedValue ->
            providerInputText.setText(selectedValue)
            // The field shows the provider name, while the view model gets the provider code.
            providerSubject.onNext(options.providers[position].code)
            providerSlider.hide(true)
            // Each pick rebuilds the amount options for that provider under the current type.
            setupAmountOptions(options.providers[position])
        }
    }

    private fun setupAmountOptions(selectedProvider: AirtimeProviderInfo.AirtimeProvider?) {

        // A null provider exits before anything is cleared.
        if (selectedProvider == null) return
        // Clearing first stops an amount chosen for the previous provider or type from staying in
        // the form.
        clearAmount()
        this.selectedProvider = selectedProvider
        // get the correct options to show
        val airtimeOptions =
                when (selectedType) {
                    AirtimeType.AIRTIME -> {
                        // Airtime passes the provider's minimum and maximum as strings so the view
                        // model can check a typed amount against them.
                        amountRangeSubject.onNext(selectedProvider.minimumAirtimeAmount.toString() to selectedProvider.maximumAirtimeAmount.toString())
                        amountInputTextDropDown.setCurrencyText("R")
                        selectedProvider.airtimeOptions
                    }
                    AirtimeType.DATA    -> {
                        // Data amounts come only from preset options, so no range is sent.
                        amountRangeSubject.onNext(null to null)
                        amountInputTextDropDown.hideCurrencyText()
                        selectedProvider.dataOptions
                    }
                }

        when {
            // The free-text field is used only for airtime with no preset options; data always
            // uses the dropdown, even when its list is empty.
            selectedType == AirtimeType.AIRTIME
                    && airtimeOptions.isEmpty() -> {
                //  make the text field the input and have numeric input, validation should be based on the
                // min max values
                if (this.selectedProvider?.code != selectedProvider.code && amountInputText.getText().isNotEmpty())
                    amountInputText.setText("")

                amountInputText.visibility = View.VISIBLE
                amountInputTextDropDown.visibility = View.GONE
            }
            else                              -> {
                amountInputText.visibility = View.GONE
                amountInputTextDropDown.visibility = View.VISIBLE

                // Options show their titles, but the selection handler sends the option's code,
                // looked up by the same position.
                amountAdapter.updateOptions(airtimeOptions.map { it.title })
                amountAdapter.setOnOptionSelected { position, selectedValue ->
                    amountInputTextDropDown.setText(selectedValue, true)
                    amountSubject.onNext(airtimeOptions[position].code)
                    amountSlider.hide(true)
                }
            }
        }
    }

    private fun updateRadioStatus(selection: AirtimeType) {

        // The type is emitted on every call, even if unchanged, before the change check.
        airtimeTypeSubject.onNext(selection)

        // Only a real change rebuilds amounts; setupAmountOptions returns early if no provider has
        // been picked yet.
        if (selection != selectedType) {
            selectedType = selection
            setupAmountOptions(selectedProvider)
        }
        airtimeRadio.setSelectStatus(selection == AirtimeType.AIRTIME, false)
        dataRadio.setSelectStatus(selection == AirtimeType.DATA, false)
    }

    private fun clearAmount() {
        // The empty value is pushed on amountSubject only when the dropdown held text, so the view
        // model sees the preset amount cleared.
        if (amountInputTextDropDown.getText().isNotEmpty()) {
            amountInputTextDropDown.setText("")
            amountSubject.onNext("")
        }
        if (amountInputText.getText().isNotEmpty())
            amountInputText.setText("")
    }

    private fun setupNoteText() {

        // The span range 0 to 4 covers the characters at indices 0 to 3, the word "Note", and
        // leaves the colon unstyled.
        val noteTextString = "Note: The amount you have entered will be deducted from your account once the transaction has been successfully completed."
        val spannableString = SpannableStringBuilder(noteTextString)
        // black bold "Note"
        spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        noteText.text = spannableString
    }

    /**
     * The constant names become the service type strings passed to the view model, so renaming
     * them changes what it receives.
     */
    enum class AirtimeType { AIRTIME, DATA }
}
