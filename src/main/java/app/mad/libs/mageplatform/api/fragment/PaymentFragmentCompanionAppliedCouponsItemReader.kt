/*
 * Converts one element of a response list into an Applied_coupon: readObject opens the element as
 * a nested object, and the lambda passes that object's reader to
 * PaymentFragmentCompanionAppliedCouponReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAppliedCouponsItemReader :
        Function1<ResponseReader.ListItemReader, PaymentFragment.Applied_coupon> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentFragment.Applied_coupon {
        return reader.readObject<PaymentFragment.Applied_coupon> {
            PaymentFragmentCompanionAppliedCouponReader(it)
        }
    }

}
