/*
 * Carries the payment method chosen for a cart and turns it into GraphQL input fields through its
 * marshaller. Each optional property is an Apollo Input, so the marshaller can tell a field left
 * absent, which is skipped, from one set to null, which is sent as null. Only code is required,
 * and it is written on every call. Nested inputs such as the vault and PayPal ones write
 * themselves through their own marshallers.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * An input object that specifies the payment method.
 *
 * @param account
 * Payment information for the gift card
 */
data class PaymentMethodInput(
  val account: Input<List<GiftcardPaymentInput?>> = Input.absent(),
  val braintree: Input<BraintreeInput> = Input.absent(),
  val braintree_cc_vault: Input<BraintreeCcVaultInput> = Input.absent(),
  /**
   * The internal name for the payment method
   */
  val code: String,
  val hosted_pro: Input<HostedProInput> = Input.absent(),
  val payflow_express: Input<PayflowExpressInput> = Input.absent(),
  val payflow_link: Input<PayflowLinkInput> = Input.absent(),
  val payflowpro: Input<PayflowProInput> = Input.absent(),
  /**
   * Vault related input properties
   */
  val payflowpro_cc_vault: Input<VaultTokenInput> = Input.absent(),
  val paypal_express: Input<PaypalExpressInput> = Input.absent(),
  /**
   * The purchase order number
   */
  val purchase_order_number: Input<String> = Input.absent(),
  val token_hash: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (account.defined) {
      val __account = account.value
      // A defined but null list is written as null. Otherwise each element is written in order,
      // and a null element reaches writeObject as a null marshaller.
      writer.writeList("account", if (__account != null) InputFieldWriter.ListWriter { listItemWriter ->
         __account.forEach { __item ->
                listItemWriter.writeObject(__item?.marshaller())
         }
      } else null)
    }
    if (braintree.defined) {
      // For this and every nested field below, a defined Input whose value is null sends the key
      // with null rather than leaving it out.
      writer.writeObject("braintree", braintree.value?.marshaller())
    }
    if (braintree_cc_vault.defined) {
      writer.writeObject("braintree_cc_vault", braintree_cc_vault.value?.marshaller())
    }
    // code has no Input wrapper, so it is written unconditionally among the optional fields.
    writer.writeString("code", code)
    if (hosted_pro.defined) {
      writer.writeObject("hosted_pro", hosted_pro.value?.marshaller())
    }
    if (payflow_express.defined) {
      writer.writeObject("payflow_express", payflow_express.value?.marshaller())
    }
    if (payflow_link.defined) {
      writer.writeObject("payflow_link", payflow_link.value?.marshaller())
    }
    if (payflowpro.defined) {
      writer.writeObject("payflowpro", payflowpro.value?.marshaller())
    }
    if (payflowpro_cc_vault.defined) {
      writer.writeObject("payflowpro_cc_vault", payflowpro_cc_vault.value?.marshaller())
    }
    if (paypal_express.defined) {
      writer.writeObject("paypal_express", paypal_express.value?.marshaller())
    }
    if (purchase_order_number.defined) {
      writer.writeString("purchase_order_number", purchase_order_number.value)
    }
    if (token_hash.defined) {
      writer.writeString("token_hash", token_hash.value)
    }
  }
}
