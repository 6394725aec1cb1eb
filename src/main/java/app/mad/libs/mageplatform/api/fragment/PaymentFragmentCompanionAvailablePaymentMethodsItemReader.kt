/*
 * Converts one element of a response list into an Available_payment_method: readObject opens the
 * element as a nested object, and the lambda passes that object's reader to
 * PaymentFragmentCompanionAvailablePaymentMethodReader, which builds the value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAvailablePaymentMethodsItemReader :
        Function1<ResponseReader.ListItemReader, PaymentFragment.Available_payment_method> {
    override operator fun invoke(reader: ResponseReader.ListItemReader):
            PaymentFragment.Available_payment_method {
        return reader.readObject<PaymentFragment.Available_payment_method> {
            PaymentFragmentCompanionAvailablePaymentMethodReader(it)
        }
    }
}
