/*
 * Implements ResponseFieldMapper for the Fragments holder nested in
 * CartProductFragment.Price_range, passing the reader straight to Price_range.Fragments.invoke and
 * returning its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentPriceRangeFragmentsMapper : ResponseFieldMapper<CartProductFragment.Price_range.Fragments> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Price_range.Fragments = CartProductFragment.Price_range.Fragments.invoke(responseReader)}
