/*
 * Implements ResponseFieldMapper for CartProductFragment.Price_range by passing the reader
 * straight to Price_range.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentPriceRangeMapper : ResponseFieldMapper<CartProductFragment.Price_range> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Price_range = CartProductFragment.Price_range.invoke(responseReader)}
