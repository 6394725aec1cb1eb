/*
 * Shows a gift voucher purchase form and wires it to an injected view model, which takes the
 * voucher data, the chosen delivery type, every field's text and the add-to-bag clicks. In return
 * the view model sends per-field validity, product info, the message counter text, form validity,
 * a busy flag and errors, and the view renders each of these. The delivery radios are set up only
 * after product info arrives, and each radio tap pushes the chosen delivery type back to the view
 * model through a subject. `bind` must run after construction, because injection and inflation
 * happen in `init`.
 */
package app.mad.libs.mageclient.screens.product.detail.giftvoucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.CompositeView
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfo
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardRadio
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.util.hideKeyboard

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import za.callelix.mrp.util.setVisibilityFromBoolean

class GiftVoucherInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs),
    CompositeView<Observable<Triple<ProductDetailInfo, String, (String) -> Unit>>, Observable<Unit>> {

    /**
     * Filled by the Dagger injection in `init`, so it is ready before `bind` calls `transform`.
     */
    @Inject
    lateinit var viewModel: GiftVoucherInfoViewModel

    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)

    private val productDetailProductName: TextView by bindView(R.id.product_detail_voucher_name)
    private val voucherSubHeader: TextView by bindView(R.id.voucher_sub_header)
    private val amountInput: StandardInputField by bindView(R.id.amount_edit_text)
    private val senderNameInput: StandardInputField by bindView(R.id.sender_name)
    private val senderEmailInput: StandardInputField by bindView(R.id.sender_email)
    private val recipientNameInput: StandardInputField by bindView(R.id.recipient_name)
    private val emailRadioContainer: LinearLayout by bindView(R.id.email_radio_container)
    private val emailRadio: StandardRadio by bindView(R.id.email_radio)
    private val smsRadioContainer: LinearLayout by bindView(R.id.sms_radio_container)
    private val smsRadio: StandardRadio by bindView(R.id.sms_radio)
    private val recipientEmailInput: StandardInputField by bindView(R.id.recipient_email)
    private val recipientPhoneInput: StandardInputField by bindView(R.id.recipient_phone)
    private val messageInput: StandardInputField by bindView(R.id.sender_message)
    private val messageCounterText: AppCompatTextView by bindView(R.id.message_counter_text)
    private val addToBagButton: StandardButton by bindView(R.id.add_to_bag_button)

    /**
     * Last delivery type the user picked. It starts as UNSPECIFIED, so neither the recipient email
     * field nor the phone field is shown until a radio is tapped.
     */
    private var selectedType: DeliveryType = DeliveryType.UNSPECIFIED

    /**
     * A BehaviorSubject replays its latest value, so the view model sees UNSPECIFIED as soon as it
     * subscribes, before any tap.
     */
    private val deliveryTypeSubject: BehaviorSubject<DeliveryType> =
        BehaviorSubject.createDefault(selectedType)

    init {
        DaggerProvider.get(this).inject(this)
        // Inflating with attachToRoot true adds the layout's views as children of this
        // FrameLayout, which the bound view properties then look up.
        LayoutInflater.from(context).inflate(R.layout.gift_voucher_info_view, this, true)
    }

    override fun bind(
        product: Observable<Triple<ProductDetailInfo, String, (String) -> Unit>>,
        disposeBag: DisposeBag
    ): Observable<Unit> {

        // The arguments are positional. The Triple is split into its String (second) and its
        // ProductDetailInfo (first), and each field's live text stream is passed alongside.
        val input = GiftVoucherInfoViewModel.Input(
            Observable.just(Unit),
            product.map { it.second },
            product.map { it.first },
            deliveryTypeSubject,
            amountInput.textChanges(),
            senderNameInput.textChanges(),
            senderEmailInput.textChanges(),
            recipientNameInput.textChanges(),
            recipientEmailInput.textChanges(),
            recipientPhoneInput.textChanges(),
            messageInput.textChanges(),
            addToBagButton.clicks()
        )

        val output = viewModel.transform(input, disposeBag)

        amountInput.bindInTextValidation(output.amountInputValid, disposeBag)
        senderNameInput.bindInTextValidation(output.senderNameInputValid, disposeBag)
        senderEmailInput.bindInTextValidation(output.senderEmailInputValid, disposeBag)
        recipientNameInput.bindInTextValidation(output.recipientNameInputValid, disposeBag)
        recipientEmailInput.bindInTextValidation(output.recipientEmailInputValid, disposeBag)
        recipientPhoneInput.bindInTextValidation(output.recipientPhoneInputValid, disposeBag)
        messageInput.bindInTextValidation(output.messageInputValid, disposeBag)

        // `setupInfo` runs again on every emission, so the layout and radio listeners are
        // re-applied each time.
        output.productInfo.drive { setupInfo(it) }.disposedBy(disposeBag)
        output.messageLengthText.drive { messageCounterText.text = it }.disposedBy(disposeBag)
        output.formValid.drive { addToBagButton.isEnabled = it }.disposedBy(disposeBag)
        output.isBusy.drive {
            if (it) {
                addToBagButton.busy()
            } else {
                addToBagButton.idle()
            }
        }.disposedBy(disposeBag)
        // Errors force the button back to idle, in case no busy=false arrives. A null message
        // falls back to the fixed text.
        output.errors.drive {
            addToBagButton.idle()
            errorOverlay.show(it ?: "We could not add this gift voucher to the bag.")
        }.disposedBy(disposeBag)

        // Returns a stream that never emits or completes, so binding yields no events to the
        // caller.
        return Observable.never()
    }

    /**
     * Fills the form from the product's gift card info. If that info is null, only a placeholder
     * name is shown and the inputs and radios are left as they are.
     */
    private fun setupInfo(info: ProductDetailInfo) {
        val giftCardInfo = info.product?.giftCardInfo
        if (giftCardInfo != null) {


            productDetailProductName.text = info.name
            // For example, minAmount 50 and maxAmount 500 give the hint "R50 - R500".
            amountInput.setHint("R${giftCardInfo.minAmount} - R${giftCardInfo.maxAmount}")

            // Only offer the delivery options the voucher supports
            val emailOption: Product.GiftCardRadioOption? =
                    giftCardInfo.radioOptions.firstOrNull { it.title.toLowerCase() == "email" }
            emailRadioContainer.setVisibilityFromBoolean(emailOption != null)
            // Titles are compared lowercased, so an option titled "Mobile" shows the SMS radio,
            // while one titled "SMS" does not.
            val smsOption: Product.GiftCardRadioOption? =
                    giftCardInfo.radioOptions.firstOrNull { it.title.toLowerCase() == "mobile" }
            smsRadioContainer.setVisibilityFromBoolean(smsOption != null)

            // Uses the current selection, so a repeated product emission keeps the recipient field
            // visible that matches the radio already chosen.
            recipientEmailInput.setVisibilityFromBoolean(selectedType == DeliveryType.EMAIL)
            recipientPhoneInput.setVisibilityFromBoolean(selectedType == DeliveryType.SMS)

            // The listeners are replaced on each call rather than added to, so a tap still runs
            // `updateRadioStatus` once.
            emailRadio.setOnSelected {
                updateRadioStatus(DeliveryType.EMAIL)
            }
            smsRadio.setOnSelected {
                updateRadioStatus(DeliveryType.SMS)
            }
        } else {
            productDetailProductName.text = "Invalid Voucher Details"
        }
    }

    /**
     * Applies a delivery choice: it tells the view model, records the choice, shows the matching
     * recipient field and makes the two radios mutually exclusive.
     */
    private fun updateRadioStatus(selection: DeliveryType) {
        hideKeyboard(this)

        // Emitted before the equality check, so tapping the already selected radio still sends the
        // same type downstream again.
        deliveryTypeSubject.onNext(selection)
        if (selection != selectedType) {
            selectedType = selection
        }

        recipientEmailInput.setVisibilityFromBoolean(selection == DeliveryType.EMAIL)
        recipientPhoneInput.setVisibilityFromBoolean(selection == DeliveryType.SMS)
        // Both radios are set explicitly, so selecting one clears the other.
        emailRadio.setSelectStatus(selection == DeliveryType.EMAIL, false)
        smsRadio.setSelectStatus(selection == DeliveryType.SMS, false)
    }

    /**
     * Lets the view sit in a view-model adapter list. Binding an item passes straight through to
     * `bind`, with the item's disposeBag.
     */
    class Binder :
            ViewModelAdapterItemBinding.Bindable<Triple<ProductDetailInfo, String, (String) -> Unit>, Unit, GiftVoucherInfoView>(
        R.layout.gift_voucher_item_info_view
    ) {
        override fun bindView(
            view: GiftVoucherInfoView,
            input: Observable<Triple<ProductDetailInfo, String, (String) -> Unit>>,
            disposeBag: DisposeBag
        ): Observable<Unit> {
            return view.bind(input, disposeBag)
        }
    }

    /**
     * UNSPECIFIED is the state before any radio is chosen. In it, both recipient contact fields
     * stay hidden.
     */
    enum class DeliveryType { EMAIL, SMS, UNSPECIFIED }
}
