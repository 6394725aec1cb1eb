/*
 * Drives the medical voucher purchase screen. inflateView injects the view model and inflates the
 * shared layout with a title. viewReady then turns the start signal, purchase clicks and the text
 * of three fields into the view model's Input, and binds the returned validation, voucher list and
 * connectivity streams back onto the views, all tied to disposeBag. When voucher details arrive,
 * the option titles fill a drop-down list. Tapping an option stores its title and price and writes
 * the price into the amount field at once. The type field is written only when the slide
 * container's Done is clicked.
 */
package app.mad.libs.mageclient.screens.account.vas.medical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.hide.SlideContainer

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class MedicalVoucherViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: MedicalVoucherViewModel

    /**
     * The voucher type field reuses the meter number view of the shared layout inflated in
     * inflateView.
     */
    private val voucherTypeEditText by bindView<StandardInputField>(R.id.meter_number_edit_text)
    private val voucherAmountEditText by bindView<StandardInputField>(R.id.amount_edit_text)
    private val emailEditText by bindView<StandardInputField>(R.id.email_edit_text)
    private val purchaseButton by bindView<StandardButton>(R.id.purchase_button)
    private val termsConstraintGroup by bindView<Group>(R.id.terms_group)
    private val voucherTypeSlideContainer by bindView<SlideContainer>(R.id.voucher_type_slide)
    private val voucherTypeRecycler by bindView<RecyclerView>(R.id.voucher_type_recycler)
    private val descriptionTextView by bindView<AppCompatTextView>(R.id.description_text_view)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.busy_overlay)
    private val edgeError by bindView<EdgeErrorView>(R.id.edge_error)
    private val termsContentText by bindView<AppCompatTextView>(R.id.terms_content_text_view)
    private val termsTitleText by bindView<AppCompatTextView>(R.id.terms_title_text_view)

    private val voucherTypeRecyclerAdapter = DropDownRecyclerAdapter()
    /**
     * Title of the last tapped option; it stays empty until an option is chosen and only reaches
     * the field on Done.
     */
    private var selectedVoucher: String = ""
    /**
     * Formatted price of the last tapped option, copied into the amount field straight away.
     */
    private var selectedVoucherAmount: String = ""


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, before viewReady reads the lateinit viewModel.
        component.inject(this)
        container.clearFocus()

        val view = AppBarFrameContainer.inflate(R.layout.vas_electricty, container, false)
        return view.withTitle("Medical Vouchers")
    }

    override fun viewReady() {
        super.viewReady()
        // Both the type and amount fields are frozen; their text comes from the selector
        // callbacks, not from typing.
        voucherTypeEditText.setFrozen(true)
        voucherTypeEditText.setCustomIcon(R.drawable.arrow_down)
        voucherTypeEditText.setHint("Voucher Type")
        voucherAmountEditText.setFrozen(true)
        termsContentText.setText(R.string.voucher_foot_note_details)
        termsTitleText.setText(R.string.voucher_details)
        // Observable.just(Unit) emits once, so the view model gets a single start signal for each
        // viewReady call.
        val input = MedicalVoucherViewModel.Input(
                viewStarted = Observable.just(Unit),
                purchaseClicked = purchaseButton.clicks(),
                amountToBePaid = voucherAmountEditText.textChanges(),
                emailForNotification = emailEditText.textChanges(),
                voucherType = voucherTypeEditText.textChanges()
        )

        termsConstraintGroup.visibility = View.VISIBLE
        // Passing disposeBag lets the view model's subscriptions end together with this
        // controller's bindings.
        val output = viewModel.transform(input, disposeBag)


        voucherAmountEditText.bindInTextValidation(output.amountTextValid, disposeBag)
        emailEditText.bindInTextValidation(output.emailTextValid, disposeBag)
        voucherTypeEditText.bindInTextValidation(output.voucherTypeValid, disposeBag)

        // Each emission reruns the selector setup and replaces the options and listeners; the busy
        // overlay stays up until the first product detail arrives.
        output.medicalVouchers.drive { vasProductDetail ->
            setupVoucherTypeSelector(vasProductDetail)
            busyOverlay.hide()
        }.disposedBy(disposeBag)

        output.connected.drive { isConnected ->
            edgeError.toggle(!isConnected)
        }.disposedBy(disposeBag)

    }

    private fun setupVoucherTypeSelector(vasProductDetail: VASProductDetail) {
        // Tapping the type field opens the slide-up list only after voucher details have loaded.
        voucherTypeEditText.setOnClickListener {
            voucherTypeSlideContainer.show()
        }
        voucherTypeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        voucherTypeRecycler.adapter = voucherTypeRecyclerAdapter
        val options = vasProductDetail.options.map { it.title }
        descriptionTextView.setText(R.string.medical_description)
        voucherTypeRecyclerAdapter.updateOptions(options)
        voucherTypeRecyclerAdapter.setOnOptionSelected { position, optionValue ->
            selectedVoucher = optionValue
            // The position matches the index into options because the titles were mapped from the
            // same list in order. Tapping the second title (position 1) therefore reads
            // options[1].price.
            selectedVoucherAmount = vasProductDetail.options[position].price.toPriceString("")
            // The amount updates on tap, unlike the type field, which waits for Done.
            setupVoucherAmountSelector()

        }
        voucherTypeSlideContainer.setOndoneClicked {
            // Writing the title here is what feeds the voucherType text stream and its validation
            // with the choice.
            voucherTypeEditText.setText(selectedVoucher)
        }

    }

    private fun setupVoucherAmountSelector() {
        // Copies the stored price into the frozen amount field, whose text changes feed
        // amountToBePaid.
        voucherAmountEditText.setText(selectedVoucherAmount)
    }
}
