/*
 * Converts one element of a response list into an Applied_gift_card: readObject opens the element
 * as a nested object, and the lambda passes that object's reader to
 * PaymentFragmentCompanionAppliedGiftCardReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAppliedGiftCardsItemReader : Function1<ResponseReader.ListItemReader, PaymentFragment.Applied_gift_card> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentFragment.Applied_gift_card {
        return reader.readObject<PaymentFragment.Applied_gift_card> {
            PaymentFragmentCompanionAppliedGiftCardReader(it)
        }
    }
}
