/*
 * Implements ResponseFieldMapper for CartProductFragment.Price_range1 by passing the reader
 * straight to Price_range1.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentPriceRange1Mapper : ResponseFieldMapper<CartProductFragment.Price_range1> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Price_range1 = CartProductFragment.Price_range1.invoke(responseReader)}
