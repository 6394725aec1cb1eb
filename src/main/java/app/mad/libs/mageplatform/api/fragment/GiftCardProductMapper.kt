/*
 * Maps a response reader to an AsGiftCardProduct by passing the reader to its invoke, so it can
 * serve wherever a ResponseFieldMapper is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.AsGiftCardProduct
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GiftCardProductMapper : ResponseFieldMapper<AsGiftCardProduct> {
  override fun map(responseReader: ResponseReader): AsGiftCardProduct = AsGiftCardProduct.invoke(responseReader)
}
