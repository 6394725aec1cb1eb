/*
 * Turns the input streams of a gift voucher form into validation, busy, error and message-counter
 * streams, and adds the configured voucher to the cart. transform is the single entry point: it
 * builds Rx pipelines from Input and returns them as Output, while the add-to-cart pipeline is
 * subscribed into the given DisposeBag and sends the router back after each successful add. Field
 * values have their whitespace removed and are validated per field, with add-to-bag taps passed
 * into each validation, and the results are combined into formValid. The delivery type decides
 * whether the recipient email or the phone value and validation fill the recipient slot. On
 * submit, the latest values are matched to the product's gift card options by lowercased title and
 * sent as a ProductConfiguration.WithOptions.
 */
package app.mad.libs.mageclient.screens.product.detail.giftvoucher

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class GiftVoucherInfoViewModel @Inject constructor() : ViewModel<GiftVoucherInfoViewModel.Input, GiftVoucherInfoViewModel.Output> {

    /**
     * Streams coming from the view; transform subscribes to several of them more than once, once
     * per pipeline built on them.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val configurableSku: Observable<String>,
        val products: Observable<ProductDetailInfo>,
        val deliveryType: Observable<GiftVoucherInfoView.DeliveryType>,
        val amountInput: Observable<String>,
        val senderNameInput: Observable<String>,
        val senderEmailInput: Observable<String>,
        val recipientNameInput: Observable<String>,
        val recipientEmailInput: Observable<String>,
        val recipientPhoneInput: Observable<String>,
        val messageInput: Observable<String>,
        val addToBag: Observable<Unit>
    )

    /**
     * Streams handed back to the view; every per-field validation result passes through skip(1)
     * before it gets here.
     */
    data class Output(
        val productInfo: Observable<ProductDetailInfo>,
        val messageLengthText: Observable<String>,
        val errors: Observable<String?>,
        val isBusy: Observable<Boolean>,
        val formValid: Observable<Boolean>,
        val amountInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val senderNameInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val recipientNameInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val recipientPhoneInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val messageInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val senderEmailInputValid: Observable<FormValidationResult.FieldValidationResult>,
        val recipientEmailInputValid: Observable<FormValidationResult.FieldValidationResult>
    )

    /**
     * Whitespace-stripped form values in the fixed order built in the data combineLatest;
     * recipientEmailInputIfShown holds the email or the phone text, depending on the delivery
     * type.
     */
    private data class Form(
        val amountInput: String,
        val senderNameInput: String,
        val senderEmailInput: String,
        val recipientNameInput: String,
        val recipientEmailInputIfShown: String,
        val messageInput: String
    )

    @Inject lateinit var customersUseCase: CustomersUseCase

    /**
     * Injected after construction; as lateinit properties they throw if transform reads them
     * before injection.
     */
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var router: ProductDetailRouter
    @Inject protected lateinit var validation: ValidationUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Starts at false, so isBusy reports idle until an add-to-cart call is tracked.
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        // Shared so the many validation streams and the submit gate all use one upstream
        // subscription to the tap stream.
        val addToBag = input.addToBag.share()

        val amountRange: Observable<Pair<Int, Int>> =
                input.products
                        .map {
                            // A missing product or gift card info gives 0 for either bound; for
                            // example min 50 and max 1000 become Pair(50, 1000).
                            val minAmount = it.product?.giftCardInfo?.minAmount ?: 0
                            val maxAmount = it.product?.giftCardInfo?.maxAmount ?: 0

                            Pair(minAmount, maxAmount)
                        }

        val productsAndMessage: Observable<Pair<ProductDetailInfo, String>> =
                Observables.combineLatest(input.products, input.messageInput)

        // Counts the raw message, not the whitespace-stripped one; "Happy day" with a max of 250
        // gives "9/250", and a missing max gives "9/0".
        val messageLengthText: Observable<String> = productsAndMessage.map {
            val (info, message) = it

            val textLength = message.length
            val maxLength = info.product?.giftCardInfo?.messageMaxLength?.toString() ?: "0"

            "$textLength/$maxLength"
        }

        //region Validation
        val amountInput = input.amountInput.removeWhiteSpace()
        // A new amount validation starts for each product emission, so the range always follows
        // the latest product's bounds.
        val amountInputValid = amountRange.flatMapSafe { pair ->
            this.validation.validate(
                "Amount",
                amountInput.emitOnAction(addToBag),
                FormField.FieldType.AmountRange,
                min = pair.first,
                max = pair.second
            ).skip(1)
        }
        val senderNameInput = input.senderNameInput.removeWhiteSpace()
        val senderNameInputValid = this.validation.validate("senderNameInput", senderNameInput.emitOnAction(addToBag),
                FormField.FieldType.NonEmptyString).skip(1)

        val senderEmailInput = input.senderEmailInput.removeWhiteSpace()
        val senderEmailInputValid = this.validation.validate("senderEmailInput", senderEmailInput.emitOnAction(addToBag),
                FormField.FieldType.Email).skip(1)

        val recipientNameInput = input.recipientNameInput.removeWhiteSpace()
        val recipientNameInputValid = this.validation.validate("recipientNameInput", recipientNameInput.emitOnAction(addToBag),
                FormField.FieldType.Name).skip(1)

        val recipientEmailInput = input.recipientEmailInput.removeWhiteSpace()
        val recipientEmailInputValid = this.validation.validate("recipientEmailInput", recipientEmailInput.emitOnAction(addToBag),
                FormField.FieldType.Email).skip(1)

        val recipientPhoneInput = input.recipientPhoneInput.removeWhiteSpace()
        val recipientPhoneInputValid = this.validation.validate("recipientPhoneInput", recipientPhoneInput.emitOnAction(addToBag),
                FormField.FieldType.PhoneNumber).skip(1)
        val messageInput = input.messageInput.removeWhiteSpace()
        val messageInputValid = this.validation.validate("messageInput", messageInput.emitOnAction(addToBag),
                FormField.FieldType.NonEmptyString).skip(1)

        val deliveryType = input.deliveryType
        // startWith seeds both streams with an Invalid result, so the combineLatest below can emit
        // before the skipped validations produce anything.
        val recipientEmailInputValidOrError = recipientEmailInputValid.startWith(FormValidationResult.FieldValidationResult.Invalid(fieldId = "recipientEmailInput", error = ValidationError.Required("No Delivery Method Selected")))
        val recipientPhoneInputValidOrError = recipientPhoneInputValid.startWith(FormValidationResult.FieldValidationResult.Invalid(fieldId = "recipientPhoneInput", error = ValidationError.Required("No Delivery Method Selected")))
        val deliveryTypeWithValidations: Observable<Triple<GiftVoucherInfoView.DeliveryType, FormValidationResult.FieldValidationResult, FormValidationResult.FieldValidationResult>> = Observables
                .combineLatest(deliveryType, recipientEmailInputValidOrError, recipientPhoneInputValidOrError)

        // Puts the phone validation in the recipient slot for SMS and the email validation for
        // EMAIL; any other delivery type is reported as invalid.
        val recipientEmailInputValidIfShown: Observable<FormValidationResult.FieldValidationResult> = deliveryTypeWithValidations.map {
            val (deliveryType, emailValidation, phoneValidation) = it

            when (deliveryType) {
                GiftVoucherInfoView.DeliveryType.EMAIL -> emailValidation
                GiftVoucherInfoView.DeliveryType.SMS -> phoneValidation
                else -> FormValidationResult.FieldValidationResult.Invalid(fieldId = "recipientEmailInput", error = ValidationError.Required("No Delivery Method Selected"))
            }
        }

        // Mirrors the choice above for the value itself, falling back to an empty value when
        // neither EMAIL nor SMS is selected.
        val recipientEmailInputIfShown = Observables.combineLatest(
            input.deliveryType,
            recipientEmailInput,
            recipientPhoneInput
        )
            .map {
                val (deliveryType, email, phone) = it
                when (deliveryType) {
                    GiftVoucherInfoView.DeliveryType.EMAIL -> email
                    GiftVoucherInfoView.DeliveryType.SMS -> phone
                    else -> ""
                }
            }

        // Six entries whose order matches the Form fields; the phone check counts only through the
        // recipient slot.
        val validations: Array<Observable<FormValidationResult.FieldValidationResult>> = arrayOf(
                amountInputValid,
                senderNameInputValid,
                senderEmailInputValid,
                recipientNameInputValid,
                recipientEmailInputValidIfShown,
                messageInputValid
        )

        val formValid: Observable<Boolean> = ValidationRx.sourcesValid(*validations)
        //endregion

        //region Form Submission
        val data = Observable.combineLatest(
            arrayOf(
                amountInput,
                senderNameInput,
                senderEmailInput,
                recipientNameInput,
                recipientEmailInputIfShown,
                messageInput
            )
        ) {
            // Keeps only the String values; their positions must line up with the array above for
            // the Form constructor's indices to be right.
            val inputs = it.filterIsInstance<String>()

            Form(inputs[0], inputs[1], inputs[2], inputs[3], inputs[4], inputs[5])
        }

        // Emits only after the form, a product and a delivery type have each emitted at least
        // once.
        val dataWithProducts: Observable<Triple<Form, ProductDetailInfo, GiftVoucherInfoView.DeliveryType>> = Observables
                .combineLatest(data, input.products, input.deliveryType)

        val mappedData = dataWithProducts.map { (formData, info, deliveryType) ->
            val sku = info.sku
            val options = info.product?.giftCardInfo?.inputOptions ?: listOf()
            // Lowercase names used to pick the matching radio option; "Unknown" can never equal a
            // lowercased title, so the uid then falls back to empty.
            val deliveryTypeName = when (deliveryType) {
                GiftVoucherInfoView.DeliveryType.EMAIL -> "email"
                GiftVoucherInfoView.DeliveryType.SMS -> "mobile"
                else -> "Unknown"
            }

            val giftCardType = info.product?.giftCardInfo?.radioOptions?.firstOrNull { it.title.toLowerCase() == deliveryTypeName }?.uid ?: ""

            // Pairs each value with the uid of the input option whose lowercased title matches; if
            // no option matches, the uid is null and the pair is dropped when the options are
            // entered.
            val optionWithValues = listOf(
                Pair(formData.amountInput, options.firstOrNull { it.title.toLowerCase() == "custom giftcard amount" }?.uid),
                Pair(formData.senderNameInput, options.firstOrNull { it.title.toLowerCase() == "sender name" }?.uid),
                Pair(formData.senderEmailInput, options.firstOrNull { it.title.toLowerCase() == "sender email" }?.uid),
                Pair(formData.recipientNameInput, options.firstOrNull { it.title.toLowerCase() == "recipient name" }?.uid),
                Pair(formData.recipientEmailInputIfShown, options.firstOrNull { it.title.toLowerCase() == "recipient email" }?.uid),
                Pair(formData.messageInput, options.firstOrNull { it.title.toLowerCase() == "message" }?.uid)
            )

            // first is the delivery radio uid, second the value and uid pairs, third the product
            // sku.
            Triple(giftCardType, optionWithValues, sku)
        }

        // The submit pipeline is only built once the view has started.
        val submitted = input.viewStarted.flatMapSafe {

            val addToBagWhenValid = addToBag.takeWhenTrue(formValid)

            // A tap is let through by the formValid gate, and the latest mapped form data is then
            // taken at that moment.
            addToBagWhenValid.takeLatestFrom(mappedData)
                .flatMapSafe {
                    // Always one unit; id and value both carry the entered text, while uid comes
                    // from the matched option.
                    val data = ProductConfiguration.WithOptions(
                            sku = it.third,
                            qty = 1,
                            options = listOf(it.first),
                        enteredOptions = it.second.filter { it.second != null }.map { ProductConfiguration.EnteredOption(uid = it.second ?: "", value = it.first, id = it.first) }
                    )
                    // andThen emits the configuration only after the cart call completes, so
                    // goBack runs only after a successful add.
                    cartsUseCase.addProductToCart(product = data)
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .andThen(Observable.just(data))
                }
        }

        submitted.drive(onNext = { router.goBack() }).disposedBy(disposeBag)

        val isBusy = activityIndicator.observe()
        // Falls back to the throwable's toString when it has no message.
        val errors = errorTracker.observe().map { it.message ?: it.toString() }

        // formValid starts with false so the view gets a disabled state before every validation
        // source has emitted.
        return Output(
            productInfo = input.products,
            messageLengthText = messageLengthText,
            errors = errors,
            isBusy = isBusy,
            formValid = formValid.startWith(false),
            amountInputValid = amountInputValid,
            senderNameInputValid = senderNameInputValid,
            recipientNameInputValid = recipientNameInputValid,
            recipientPhoneInputValid = recipientPhoneInputValid,
            messageInputValid = messageInputValid,
            senderEmailInputValid = senderEmailInputValid,
            recipientEmailInputValid = recipientEmailInputValid
        )
    }
}
