/*
 * Serializes the applied coupons by writing each coupon's marshaller as one object through
 * Apollo's ListItemWriter.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CartFragmentMarshallerAppliedCoupons :
        (List<CartFragment.Applied_coupon?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<CartFragment.Applied_coupon?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing, and a null coupon passes null to writeObject.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}
