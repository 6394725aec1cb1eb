/*
 * Implements ResponseFieldMapper for the Fragments holder nested in
 * CartProductFragment.Price_range1, passing the reader straight to Price_range1.Fragments.invoke
 * and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentPriceRange1FragmentsMapper : ResponseFieldMapper<CartProductFragment.Price_range1.Fragments> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Price_range1.Fragments = CartProductFragment.Price_range1.Fragments.invoke(responseReader)}
