/*
 * Adapts ProductFragment.Giftcard_amount's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GiftcardAmountMapper : ResponseFieldMapper<ProductFragment.Giftcard_amount> {
  override fun map(responseReader: ResponseReader): ProductFragment.Giftcard_amount =
      ProductFragment.Giftcard_amount.invoke(responseReader)
}
