/*
 * Wraps the Applied_coupon constructor in a singleton Function1, so it can be passed where a
 * reader-to-value function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAppliedCouponReader : Function1<ResponseReader, PaymentFragment.Applied_coupon> {
    override operator fun invoke(reader: ResponseReader): PaymentFragment.Applied_coupon {
        return PaymentFragment.Applied_coupon(reader)
    }
}
