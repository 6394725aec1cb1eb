/*
 * Runs the movie voucher purchase screen. It inflates the layout, feeds clicks and text changes
 * into MovieVoucherViewModel.transform, and renders the streams that come back. The validation
 * outputs mark the amount, email and voucher type fields, and the connection stream toggles the
 * edge error. The voucher info stream fills a slide-up selector and hides the busy overlay. The
 * chosen voucher's name and price sit in two fields between the option callback and the done
 * button. Because of that, the amount field changes as soon as an option is picked, but the type
 * field changes only when done is tapped.
 */
package app.mad.libs.mageclient.screens.account.vas.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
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

class MovieVoucherViewController : ViewModelController() {

    private val voucherTypeEditText: StandardInputField by bindView(R.id.meter_number_edit_text)
    private val voucherAmountEditText: StandardInputField by bindView(R.id.amount_edit_text)
    private val emailEditText: StandardInputField by bindView(R.id.email_edit_text)
    private val purchaseButton: StandardButton by bindView(R.id.purchase_button)
    private val termsConstraintGroup: Group by bindView(R.id.terms_group)
    private val voucherTypeSlideContainer: SlideContainer by bindView(R.id.voucher_type_slide)
    private val voucherTypeRecycler: RecyclerView by bindView(R.id.voucher_type_recycler)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val edgeError: EdgeErrorView by bindView(R.id.edge_error)
    private val descriptionTextView:AppCompatTextView by bindView(R.id.description_text_view)
    /**
     * Created once with the controller, so every voucher info emission reuses it and passes it new
     * options.
     */
    private val voucherTypeRecyclerAdapter = DropDownRecyclerAdapter()

    @Inject
    protected lateinit var viewModel: MovieVoucherViewModel

    /**
     * Holds the last picked option name until done copies it into the type field; it keeps its
     * initial value until an option is chosen.
     */
    private var selectedVoucher = ""
    /**
     * The picked voucher's default price as a string, or empty when that voucher has none.
     */
    private var selectedVoucherAmount = ""


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to run here, before viewReady reads viewModel.
        component.inject(this)
        container.clearFocus()
        val view = AppBarFrameContainer.inflate(R.layout.vas_electricty, container, false)
        view.withTitle("Showmax Vouchers")
        return view
    }

    override fun viewReady() {
        super.viewReady()
        with(voucherTypeEditText) {
            // The type field is frozen and gets its text only from the selector's done button.
            setFrozen(true)
            setCustomIcon(R.drawable.arrow_down)
            setHint("Voucher Type")
        }
        voucherAmountEditText.setFrozen(true)

        // viewStarted emits a single Unit right away, giving the view model one start signal for
        // each viewReady call.
        val input = MovieVoucherViewModel.Input(
                viewStarted = Observable.just(Unit),
                purchaseClicked = purchaseButton.clicks(),
                amountToBePaid = voucherAmountEditText.textChanges(),
                emailForNotification = emailEditText.textChanges(),
                voucherType = voucherTypeEditText.textChanges()
        )

        termsConstraintGroup.visibility = View.VISIBLE
        // transform is given disposeBag so its subscriptions share a lifetime with the bindings
        // below.
        val output = viewModel.transform(input, disposeBag)


        voucherAmountEditText.bindInTextValidation(output.amountTextValid, disposeBag)
        emailEditText.bindInTextValidation(output.emailTextValid, disposeBag)
        voucherTypeEditText.bindInTextValidation(output.voucherTypeValid, disposeBag)

        // Each emission rebuilds the selector from the new list; this is the only place in this
        // class that hides the busy overlay.
        output.movieVoucherInfo.drive {
            setupVoucherTypeSelector(it)
            busyOverlay.hide()
        }.disposedBy(disposeBag)

        // The edge error shows while connected is false and hides when it becomes true.
        output.connected.drive {
            edgeError.toggle(!it)
        }.disposedBy(disposeBag)

    }



    private fun setupVoucherTypeSelector(movies: List<ValueAddedServicesInfo>) {

        // Tapping the type field opens the slide-up list of voucher names.
        voucherTypeEditText.setOnClickListener {
            voucherTypeSlideContainer.show()
        }

        voucherTypeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        voucherTypeRecycler.adapter = voucherTypeRecyclerAdapter

        // Option positions line up with indices in movies, and the selection callback relies on
        // this to find the price.
        val list = movies.map { it.name }

        descriptionTextView.text = "Showmax"

        voucherTypeRecyclerAdapter.updateOptions(list)
        voucherTypeRecyclerAdapter.setOnOptionSelected { position, optionValue ->
            selectedVoucher = optionValue
            // A voucher whose defaultPrice is null yields an empty amount.
            selectedVoucherAmount = movies[position].defaultPrice?.toPriceString("") ?: ""

            // The amount updates right away, even if done is never tapped.
            setupVoucherAmountSelector()
        }

        // Writes the last picked name; if done is tapped without a pick, the field gets
        // selectedVoucher's initial value.
        voucherTypeSlideContainer.setOndoneClicked {
            voucherTypeEditText.setText(selectedVoucher)
        }

    }

    private fun setupVoucherAmountSelector() {
        voucherAmountEditText.setText(selectedVoucherAmount)
    }

}
