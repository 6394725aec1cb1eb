/*
 * Writes the mutation's variables method, address and guestEmail, in that order, as nested objects
 * produced by each value's own marshaller.
 */
package app.mad.libs.mageplatform.api.payment

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class SetPaymentMethodWithBillingAddressOnCartForGuestMutationVariablesMarshaller(
  private val mutation: SetPaymentMethodWithBillingAddressOnCartForGuestMutation,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    // An undefined input leaves its key out entirely, while a defined null reaches writeObject as
    // a null marshaller, so the key is written with a null value.
    if (mutation.method.defined) {
      writer.writeObject("method", mutation.method.value?.marshaller())
    }
    if (mutation.address.defined) {
      writer.writeObject("address", mutation.address.value?.marshaller())
    }
    if (mutation.guestEmail.defined) {
      writer.writeObject("guestEmail", mutation.guestEmail.value?.marshaller())
    }
  }
}
