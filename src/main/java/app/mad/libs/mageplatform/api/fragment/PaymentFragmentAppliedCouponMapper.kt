/*
 * Maps a response reader to a PaymentFragment.Applied_coupon through Apollo's ResponseFieldMapper
 * contract, and returns it typed as Any, so the caller casts it back.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentAppliedCouponMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Applied_coupon(responseReader)
    }

}
